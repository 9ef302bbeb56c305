package c;

import java.util.ArrayDeque;

/** A dispatcher over one queue of blocks, run in order by whoever calls b(). */
public class d_2 {
    public final ArrayDeque<Runnable> a = new ArrayDeque<>();

    /** Should a running block yield? Yes while other blocks wait. */
    public synchronized boolean j() {
        return !a.isEmpty();
    }

    /** Dispatches block (for owner, e.g. an e8.h_2) to the end of the queue. */
    public synchronized void i(Object owner, Runnable block) {
        a.add(block);
    }

    /** Runs the queued blocks, including those dispatched meanwhile, until none is left. */
    public void b() {
        Runnable block;
        while ((block = poll()) != null) {
            block.run();
        }
    }

    private synchronized Runnable poll() {
        return a.poll();
    }
}
