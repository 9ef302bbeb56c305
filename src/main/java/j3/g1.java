package j3;

import android.content.SharedPreferences;

/** A long value kept in a SharedPreferences file under key b. */
public class g1 {
    public final SharedPreferences a;
    public final String b;

    public g1(SharedPreferences preferences, String key) {
        this.a = preferences;
        this.b = key;
    }

    /** The stored value, 0 when none. */
    public final long a() {
        return a.getLong(b, 0L);
    }

    public final void b(long value) {
        a.edit().putLong(b, value).apply();
    }
}
