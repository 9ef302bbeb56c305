package j3;

import android.content.SharedPreferences;

/** A boolean value kept in a SharedPreferences file under key b. */
public class h1_2 {
    public final SharedPreferences a;
    public final String b;

    public h1_2(SharedPreferences preferences, String key) {
        this.a = preferences;
        this.b = key;
    }

    public final void a(boolean value) {
        a.edit().putBoolean(b, value).apply();
    }
}
