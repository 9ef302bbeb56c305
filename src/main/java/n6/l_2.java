package n6;

import app.messaging.MultiTaskHolder;

/**
 * Method result on the handler side: encodes an envelope with the holder's codec and replies;
 * notImplemented replies null.
 */
public final class l_2 implements l1.b_2 {
    public final MultiTaskHolder a;
    public final o6.c_2 b;

    public l_2(MultiTaskHolder channel, o6.c_2 reply) {
        this.a = channel;
        this.b = reply;
    }

    @Override
    public void success(Object result) {
        this.b.a(((o6.o_2) this.a.tertiary).b(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        this.b.a(((o6.o_2) this.a.tertiary).c(code, message, details));
    }

    @Override
    public void notImplemented() {
        this.b.a(null);
    }
}
