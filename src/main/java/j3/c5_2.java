/*
 * onReceive logs each action, then posts the work for the two known actions to the runtime's
 * worker thread through o.y instead of doing it in the receiver.
 */
package j3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The app's receiver for the service's broadcasts: new trigger URIs, new upload batches. */
public class c5_2 extends BroadcastReceiver {
    public final u1 a;

    public c5_2(u1 runtime) {
        this.a = runtime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action stops after this log line.
        a.n.s.b(action, "App receiver called. action");
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(action)) {
            a.o.y(a.u::M);
        } else if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(action)) {
            // Passes 0L to a.C.u on the worker thread.
            a.o.y(() -> a.C.u(0L));
        }
    }
}
