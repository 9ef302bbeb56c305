package i3;

import com.google.android.gms.internal.measurement.zzdf;

/** Crash kit: holds the measurement client a that its event listeners are registered on. */
public final class a_2 {
    public final zzdf a;

    public a_2(zzdf client) {
        this.a = client;
    }
}
