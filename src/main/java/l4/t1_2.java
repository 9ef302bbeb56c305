package l4;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/** Channel factory and future helper. */
public final class t1_2 {
    /** A channel holding up to capacity elements; defaults marks the arguments left default (the overflow policy is always "wait"). */
    public static LinkedBlockingQueue<Object> a(int capacity, Object overflow, int defaults) {
        return new LinkedBlockingQueue<>(capacity);
    }

    /** The future's value, waiting through interrupts (restored afterwards); a failure comes as ExecutionException. */
    public static Object h(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
