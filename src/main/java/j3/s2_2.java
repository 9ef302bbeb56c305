package j3;

import android.content.SharedPreferences;

/** Listens to the app's default preferences: a changed IABTCF_ key re-reads TCF data shortly after. */
public final class s2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final z2_2 a;

    public s2_2(z2_2 manager) {
        a = manager;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            a.A.c(500L);
        }
    }
}
