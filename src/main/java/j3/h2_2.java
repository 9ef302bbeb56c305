package j3;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Storage consent (ad and analytics storage) and its source b. Sources rank by number: the lower
 * one wins (-10 manifest defaults, 30 launch bundle, 90 TCF, 100 nothing stored).
 */
public final class h2_2 {
    static final g2_2[] T = {g2_2.AD_STORAGE, g2_2.ANALYTICS_STORAGE};
    public final EnumMap<g2_2, e2_2> a = new EnumMap<>(g2_2.class);
    public final int b;

    /** Empty consent (every type unset) from source. */
    public h2_2(int source) {
        this(new EnumMap<>(g2_2.class), source);
    }

    public h2_2(EnumMap<g2_2, e2_2> values, int source) {
        for (g2_2 t : T) {
            a.put(t, values.getOrDefault(t, e2_2.UNINITIALIZED));
        }
        b = source;
    }

    /** Parses the stored form j() ("G1" and one character per type). */
    public static h2_2 f(String stored, int source) {
        EnumMap<g2_2, e2_2> values = new EnumMap<>(g2_2.class);
        for (int i = 0; stored != null && stored.startsWith("G1") && i < T.length && i + 2 < stored.length(); i++) {
            values.put(T[i], e2_2.a(stored.charAt(i + 2)));
        }
        return new h2_2(values, source);
    }

    /** Consent from a launch bundle ("ad_storage"/"analytics_storage": "granted" or "denied"). */
    public static h2_2 e(int source, Bundle bundle) {
        EnumMap<g2_2, e2_2> values = new EnumMap<>(g2_2.class);
        for (g2_2 t : T) {
            values.put(t, e2_2.b(bundle.getString(t.a)));
        }
        return new h2_2(values, source);
    }

    /** Whether consent from source proposed may replace consent from source stored. */
    public static boolean m(int proposed, int stored) {
        return proposed <= stored;
    }

    /** Whether any type is set. */
    public boolean n() {
        for (e2_2 v : a.values()) {
            if (v != e2_2.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** Whether type is allowed: anything but DENIED. */
    public boolean l(g2_2 type) {
        return a.get(type) != e2_2.DENIED;
    }

    /** Stored form: "G1" then the character of each type. */
    public String j() {
        StringBuilder s = new StringBuilder("G1");
        for (g2_2 t : T) {
            s.append(a.get(t).c);
        }
        return s.toString();
    }

    @Override
    public String toString() {
        return j() + "/" + b;
    }
}
