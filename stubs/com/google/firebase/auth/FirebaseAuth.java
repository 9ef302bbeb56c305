/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (not served by any reachable registry): the
 * sign-in service entry point. a is its app context, l the reCAPTCHA token source, n the service's
 * current reCAPTCHA config version; p() signs in with a token.
 */
package com.google.firebase.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    public final Context a;
    public b4.a0_2 l;
    public int n;

    public FirebaseAuth(Context app) {
        this.a = app;
    }

    public synchronized b4.a0_2 o() {
        return l;
    }

    /** Signs account in; a token made from another config version fails as invalid. */
    public Task<String> p(String account, String token) {
        if (!token.endsWith("/" + n)) {
            return Tasks.forException(new FirebaseAuthException("INVALID_RECAPTCHA_TOKEN", "Invalid reCAPTCHA token"));
        }
        return Tasks.forResult(account);
    }
}
