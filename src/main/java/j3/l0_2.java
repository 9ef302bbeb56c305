package j3;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/**
 * The bound measurement service, as the service client v3_2 uses it; a binder serves it through
 * queryLocalInterface("j3.l0_2").
 */
public interface l0_2 {
    /** Current screen id, name and class, for package pkg. */
    void y(long id, String name, String className, String pkg) throws RemoteException;

    /** The stored consent of app changed: the service re-reads it. */
    void b(b5_2 app) throws RemoteException;

    /** The app instance id of app. */
    String c(b5_2 app) throws RemoteException;

    /** New default event parameters of app. */
    void d(Bundle params, b5_2 app) throws RemoteException;

    /** Trigger URIs waiting to be registered for app. */
    List<i4_2> t(b5_2 app) throws RemoteException;
}
