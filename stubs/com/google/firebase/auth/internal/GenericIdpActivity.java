/*
 * Stand-in for com.google.firebase.auth.internal.GenericIdpActivity (Firebase Auth's web sign-in
 * activity, not served by any reachable registry): only the static E that ProfileHelper reads.
 */
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
    /** Time (ms) the last web sign-in flow started; 0 when none has. */
    public static long E;
}
