package c;

import app.tasks.TaskRunnable;

/**
 * (runnable, 6): the delayed reconnect of TaskRunnable case 15; posts its service client's D()
 * (bind) to the runtime's worker thread, where D() must run.
 */
public class j_2 implements Runnable {
    public final TaskRunnable a;

    public j_2(TaskRunnable runnable, int kind) {
        this.a = runnable;
    }

    @Override
    public void run() {
        j3.v3_2 client = ((j3.u3_2) a.arg).c;
        ((j3.u1) client.a).o.y(client::D);
    }
}
