package z;

import app.messaging.MultiTaskHolder;

import java.util.Queue;
import java.util.function.Consumer;

/**
 * Completion handler (kind 0 only) for a scope holder's job: runs onComplete, then hands each
 * element left in the holder's channel (tertiary) to the undelivered handler.
 */
public final class a1_2 implements Consumer<Throwable> {
    public final o0_2 a;
    public final MultiTaskHolder b;
    public final p0_2 c;

    public a1_2(o0_2 onComplete, MultiTaskHolder holder, p0_2 undelivered, int kind) {
        this.a = onComplete;
        this.b = holder;
        this.c = undelivered;
    }

    @Override
    public void accept(Throwable cause) {
        a.a(cause);
        Object left;
        while ((left = ((Queue<?>) b.tertiary).poll()) != null) {
            c.a(left);
        }
    }
}
