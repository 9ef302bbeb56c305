/*
 * Stand-in for com.google.android.gms.internal.firebase_auth_api.zzadr (not served by any reachable
 * registry): sorts sign-in failures by the error code of a FirebaseAuthException.
 */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.FirebaseAuthException;

public final class zzadr {
    /** The service asked for a reCAPTCHA token: the reCAPTCHA fallback applies. */
    public static boolean zzd(Exception e) {
        return hasCode(e, "MISSING_RECAPTCHA_TOKEN");
    }

    /** The reCAPTCHA token was rejected: refresh the config and fetch a new one. */
    public static boolean zzc(Exception e) {
        return hasCode(e, "INVALID_RECAPTCHA_TOKEN");
    }

    private static boolean hasCode(Exception e, String code) {
        return e instanceof FirebaseAuthException && code.equals(((FirebaseAuthException) e).getErrorCode());
    }
}
