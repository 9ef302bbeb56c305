package n3;

import app.messaging.MultiTaskHolder;

import java.nio.ByteBuffer;

/**
 * One class, three roles, one per constructor: a method call (a method, b arguments, kind 17); a
 * handler wrapper that decodes a channel's messages for d with the holder c's codec and encodes
 * d's replies; a field-descriptor builder (a field name) from v4.c_2.a, read by j3.y2_2.n.
 */
public class e_2 implements o6.b_2 {
    public String a;
    public Object b;
    public MultiTaskHolder c;
    public o6.b_2 d;

    public e_2(String method, Object arguments, int kind) {
        this.a = method;
        this.b = arguments;
    }

    public e_2(MultiTaskHolder channel, o6.b_2 handler) {
        this.c = channel;
        this.d = handler;
    }

    public e_2(String name) {
        this.a = name;
    }

    @Override
    public void a(Object message, o6.c_2 reply) {
        o6.l_2 codec = (o6.l_2) this.c.tertiary;
        this.d.a(codec.b((ByteBuffer) message), r -> reply.a(codec.a(r)));
    }
}
