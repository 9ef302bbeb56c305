package m2;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

/** One IPC request: a its id, b the message code, d its data; c completes with the reply or the failure. */
public class o_2 {
    public final int a;
    public final int b;
    public final Bundle d;
    public final TaskCompletionSource<Bundle> c = new TaskCompletionSource<>();

    public o_2(int id, int what, Bundle data) {
        this.a = id;
        this.b = what;
        this.d = data;
    }

    /** Fails the request: c.getTask() then holds failure. */
    public void a(y0.j_2 failure) {
        Log.d("MessengerIpcClient", "Failing " + a + ": " + failure.getMessage());
        c.trySetException(failure);
    }
}
