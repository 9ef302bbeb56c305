package h6;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * DartExecutor: the in-process messenger. A message sent on a channel goes to the handler
 * registered under that name (on its task queue if it has one); the handler's reply goes back to
 * the sender's callback. With no handler the reply is null.
 */
public class b_2 implements o6.f_2 {
    /** Channel name to {handler, task queue or null}. */
    public final HashMap<String, Object[]> a = new HashMap<>();

    @Override
    public void e(String name, o6.b_2 handler) {
        m(name, handler, null);
    }

    @Override
    public void m(String name, o6.b_2 handler, j1.i_2 taskQueue) {
        if (handler == null) {
            this.a.remove(name);
        } else {
            this.a.put(name, new Object[] {handler, taskQueue});
        }
    }

    @Override
    public void n(String name, ByteBuffer message, o6.c_2 reply) {
        Object[] entry = this.a.get(name);
        o6.c_2 back = r -> {
            if (reply != null) {
                reply.a(r);
            }
        };
        if (entry == null) {
            back.a(null);
            return;
        }
        o6.b_2 handler = (o6.b_2) entry[0];
        if (entry[1] == null) {
            handler.a(message, back);
        } else {
            ((j1.i_2) entry[1]).a.execute(() -> handler.a(message, back));
        }
    }
}
