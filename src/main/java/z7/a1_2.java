package z7;

import java.util.ArrayList;
import java.util.function.Consumer;

/** A job: completes once, then runs each completion handler with its cause (null: normal end). */
public class a1_2 {
    public final ArrayList<Consumer<Throwable>> a = new ArrayList<>();
    public boolean b;
    public Throwable c;

    /** Runs handler when the job completes, or now if it already has. */
    public void invokeOnCompletion(Consumer<Throwable> handler) {
        synchronized (this) {
            if (!b) {
                a.add(handler);
                return;
            }
        }
        handler.accept(c);
    }

    /** Completes the job with cause; later calls do nothing. */
    public void complete(Throwable cause) {
        ArrayList<Consumer<Throwable>> handlers;
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
            c = cause;
            handlers = new ArrayList<>(a);
            a.clear();
        }
        for (Consumer<Throwable> handler : handlers) {
            handler.accept(cause);
        }
    }
}
