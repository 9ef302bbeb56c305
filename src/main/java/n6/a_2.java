package n6;

import app.messaging.MultiTaskHolder;

import java.nio.ByteBuffer;

/** Method handler wrapper: decodes the call with the holder's codec and answers through an l_2. */
public final class a_2 implements o6.b_2 {
    public final MultiTaskHolder a;
    public final o6.m_2 b;

    public a_2(MultiTaskHolder channel, o6.m_2 handler) {
        this.a = channel;
        this.b = handler;
    }

    @Override
    public void a(Object message, o6.c_2 reply) {
        this.b.a(((o6.o_2) this.a.tertiary).d((ByteBuffer) message), new l_2(this.a, reply));
    }
}
