package j3;

import android.os.Bundle;
import android.os.RemoteException;

/** Event interceptor: takes an event (origin, name, parameters, time) instead of it being logged. */
public interface i2_2 {
    void a(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
