package j1;

import java.util.concurrent.Executor;

/** Task queue a channel handler runs on. */
public final class i_2 {
    public final Executor a;

    public i_2(Executor executor) {
        this.a = executor;
    }
}
