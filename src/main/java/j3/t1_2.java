package j3;

import app.tasks.BaseComponent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The runtime's worker: one daemon thread that runs posted tasks in order. */
public class t1_2 extends BaseComponent {
    public volatile Thread d;
    public final ExecutorService e = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        d = thread;
        return thread;
    });

    public t1_2(u1 runtime) {
        super(runtime);
    }

    /** Throws unless called on the worker thread. */
    @Override
    public final void o() {
        if (Thread.currentThread() != d) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Posts a task; the Future completes when it ran (and holds what it threw). */
    public final Future<?> y(Runnable task) {
        return e.submit(task);
    }
}
