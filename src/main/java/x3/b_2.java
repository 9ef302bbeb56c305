package x3;

import android.os.Bundle;

import app.messaging.MultiTaskHolder;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.HashSet;

/**
 * Event listener of the kind 6 holder a (role 0): an event whose name is in a.primary is sent
 * by name on the channel of the n3.e_2 handler in a.secondary.
 */
public final class b_2 implements zzdf.Listener {
    public final MultiTaskHolder a;

    public b_2(MultiTaskHolder holder, int role) {
        this.a = holder;
    }

    @Override
    public void a(String name, Bundle params) {
        if (((HashSet<?>) this.a.primary).contains(name)) {
            ((n3.e_2) this.a.secondary).c.sendWithCallback(name, null);
        }
    }
}
