/*
 * Stand-in for com.google.firebase.auth.FirebaseAuthException (not served by any reachable
 * registry): a sign-in service failure carrying the service's error code.
 */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
