/*
 * Registers a receiver through the Context overload that takes export flags, returning the
 * matching sticky Intent or null.
 */
package n;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receiver registration with export flags (2 exported, 4 not exported). */
public final class h_2 {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
}
