/*
 * Stand-in for com.google.android.gms.internal.firebase_auth_api.zzahs (a sign-in service
 * response type, not served by any reachable registry).
 */
package com.google.android.gms.internal.firebase_auth_api;

public interface zzahs {
}
