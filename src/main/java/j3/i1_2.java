package j3;

import android.content.SharedPreferences;

/** A String value kept in a SharedPreferences file under key b; f(null) removes it. */
public class i1_2 {
    public final SharedPreferences a;
    public final String b;

    public i1_2(SharedPreferences preferences, String key) {
        this.a = preferences;
        this.b = key;
    }

    public final String e() {
        return a.getString(b, null);
    }

    public final void f(String value) {
        a.edit().putString(b, value).apply();
    }
}
