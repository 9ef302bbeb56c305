package e8;

import app.tasks.TaskRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Limited dispatcher: runs its queued tasks on c with at most d workers at once; each worker is a
 * kind 0 TaskRunnable that drains f through k().
 */
public final class h_2 {
    /** Updates e, the count of running workers. */
    public static final AtomicIntegerFieldUpdater<h_2> m = AtomicIntegerFieldUpdater.newUpdater(h_2.class, "e");
    public final c.d_2 c;
    public final int d;
    public volatile int e;
    public final ConcurrentLinkedQueue<Runnable> f = new ConcurrentLinkedQueue<>();

    public h_2(c.d_2 dispatcher, int parallelism) {
        this.c = dispatcher;
        this.d = parallelism;
    }

    /** Queues task and, if a worker slot is free, dispatches a new worker on c. */
    public void a(Runnable task) {
        f.add(task);
        synchronized (this) {
            if (e >= d) {
                return;
            }
            m.incrementAndGet(this);
        }
        Runnable first = k();
        if (first != null) {
            c.i(this, new TaskRunnable(0, this, first));
        }
    }

    /** Next task for a worker; null when the queue is empty, and then the worker's slot is freed. */
    public Runnable k() {
        while (true) {
            Runnable next = f.poll();
            if (next != null) {
                return next;
            }
            synchronized (this) {
                m.decrementAndGet(this);
                if (f.isEmpty()) {
                    return null;
                }
                m.incrementAndGet(this);
            }
        }
    }
}
