/*
 * Stand-in for com.google.android.recaptcha.RecaptchaAction (not served by any reachable registry):
 * the reCAPTCHA SDK's named action (login, sign-up, ...) that a token is requested for.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
