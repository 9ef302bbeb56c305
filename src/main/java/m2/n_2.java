package m2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Messenger IPC client: a is the context that binds the service, b runs the connection's work. */
public class n_2 {
    public final Context a;
    public final ScheduledExecutorService b;

    public n_2(Context context, ScheduledExecutorService executor) {
        this.a = context;
        this.b = executor;
    }
}
