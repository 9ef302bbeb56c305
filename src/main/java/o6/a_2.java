package o6;

import app.messaging.MultiTaskHolder;

import java.nio.ByteBuffer;

/**
 * Reply wrapper on the sending side: decodes the encoded reply with the channel holder's codec
 * (tertiary). Kind 0 hands the message to a c_2; kind 1 hands the envelope to an l1.b_2, a null
 * reply (no handler, or not implemented) as notImplemented.
 */
public final class a_2 implements c_2 {
    public final int a;
    public final MultiTaskHolder b;
    public final Object c;

    public a_2(MultiTaskHolder channel, c_2 callback) {
        this.a = 0;
        this.b = channel;
        this.c = callback;
    }

    public a_2(int kind, MultiTaskHolder channel, l1.b_2 callback) {
        this.a = kind;
        this.b = channel;
        this.c = callback;
    }

    @Override
    public void a(Object reply) {
        ByteBuffer encoded = (ByteBuffer) reply;
        if (this.a == 0) {
            ((c_2) this.c).a(((l_2) this.b.tertiary).b(encoded));
        } else if (encoded == null) {
            ((l1.b_2) this.c).notImplemented();
        } else {
            ((o_2) this.b.tertiary).e(encoded, (l1.b_2) this.c);
        }
    }
}
