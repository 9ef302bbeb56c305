package i;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.zzcy;

import j3.i4_2;
import j3.j1_2;
import j3.u1;
import j3.z2_2;

/**
 * Three roles, one per constructor, used by TaskRunnable kinds 1, 12 and 19: a Messenger over a
 * bound binder (a), an event interceptor holding its callback (c), and one trigger-URI
 * registration (trigger b, consent manager c).
 */
public final class e_2 implements j3.i2_2 {
    public final Messenger a;
    public final Object b;
    public final Object c;

    /** Only an IMessenger binder is accepted. */
    public e_2(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        a = new Messenger(binder);
        b = c = null;
    }

    public e_2(zzcy callback) {
        a = null;
        b = null;
        c = callback;
    }

    public e_2(z2_2 manager, i4_2 trigger) {
        a = null;
        b = trigger;
        c = manager;
    }

    /** Sends msg through the bound Messenger. */
    public void s(Message msg) throws RemoteException {
        a.send(msg);
    }

    /** Registration: records the trigger as registered at its timestamp (j1_2.v()). */
    public void v() {
        i4_2 trigger = (i4_2) b;
        j1_2 preferences = ((u1) ((z2_2) c).a).m;
        SparseArray<Long> registered = preferences.v();
        registered.put(trigger.c, trigger.b);
        StringBuilder stored = new StringBuilder("{");
        for (int i = 0; i < registered.size(); i++) {
            stored.append(i > 0 ? ",\"" : "\"").append(registered.keyAt(i)).append("\":").append(registered.valueAt(i));
        }
        preferences.u().edit().putString("registered_triggers", stored.append('}').toString()).apply();
    }

    @Override
    public String toString() {
        return b instanceof i4_2 ? "TriggerRegistration{" + ((i4_2) b).a + "}" : super.toString();
    }
}
