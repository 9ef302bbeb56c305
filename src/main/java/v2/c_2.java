package v2;

import android.content.Context;

/** Package-manager view of a Context. */
public class c_2 {
    public final Context a;

    public c_2(Context context) {
        this.a = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Whether the app runs as an instant app. */
    public final boolean c() {
        return a.getPackageManager().isInstantApp();
    }
}
