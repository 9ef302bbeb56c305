package j3;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * DMA consent: ad user data c, DMA region d and consent-screen text f, from source a (ranked as in
 * h2_2). b is its stored form "source:c:d:f".
 */
public final class q_2 {
    public final int a;
    public final String b;
    public final e2_2 c;
    public final Boolean d;
    public final String f;

    public q_2(EnumMap<g2_2, e2_2> values, int source, Boolean dmaRegion, String cps) {
        a = source;
        c = values.getOrDefault(g2_2.AD_USER_DATA, e2_2.UNINITIALIZED);
        d = dmaRegion;
        f = cps;
        b = a + ":" + c.c + ":" + (d == null ? '-' : d ? '1' : '0') + ":" + (f == null ? "" : f);
    }

    public q_2(Boolean adUserData, int source, Boolean dmaRegion, String cps) {
        this(g(adUserData == null ? e2_2.UNINITIALIZED : adUserData ? e2_2.GRANTED : e2_2.DENIED), source, dmaRegion, cps);
    }

    static EnumMap<g2_2, e2_2> g(e2_2 adUserData) {
        EnumMap<g2_2, e2_2> m = new EnumMap<>(g2_2.class);
        m.put(g2_2.AD_USER_DATA, adUserData);
        return m;
    }

    /** Parses b; null or malformed gives an empty consent from source 100. */
    public static q_2 c(String stored) {
        String[] parts = stored == null ? new String[0] : stored.split(":", 4);
        if (parts.length < 4 || parts[1].length() != 1 || parts[2].length() != 1) {
            return new q_2((Boolean) null, 100, null, null);
        }
        try {
            char region = parts[2].charAt(0);
            return new q_2(g(e2_2.a(parts[1].charAt(0))), Integer.parseInt(parts[0]),
                    region == '-' ? null : region == '1', parts[3].isEmpty() ? null : parts[3]);
        } catch (NumberFormatException ex) {
            return new q_2((Boolean) null, 100, null, null);
        }
    }

    /** From a launch bundle: "ad_user_data", "is_dma_region" ("true"/"false"), "cps_display_str". */
    public static q_2 a(int source, Bundle bundle) {
        String region = bundle.getString("is_dma_region");
        return new q_2(g(e2_2.b(bundle.getString(g2_2.AD_USER_DATA.a))), source,
                region == null ? null : Boolean.valueOf(region), bundle.getString("cps_display_str"));
    }

    /** The bundle's "ad_personalization" as allow-personalized-ads: granted true, denied false, else null. */
    public static Boolean d(Bundle bundle) {
        e2_2 v = e2_2.b(bundle.getString(g2_2.AD_PERSONALIZATION.a));
        return v == e2_2.UNINITIALIZED ? null : v == e2_2.GRANTED;
    }

    /** Whether anything is set. */
    public boolean e() {
        return c != e2_2.UNINITIALIZED || d != null || f != null;
    }

    @Override
    public String toString() {
        return b;
    }
}
