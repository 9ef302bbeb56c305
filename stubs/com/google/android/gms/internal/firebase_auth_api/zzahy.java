/*
 * Stand-in for com.google.android.gms.internal.firebase_auth_api.zzahy (the sign-in service's
 * start-TOTP-enrollment response, not served by any reachable registry).
 */
package com.google.android.gms.internal.firebase_auth_api;

public class zzahy implements zzahs {
    private final String sessionInfo;
    private final int codeLength;
    private final String hashingAlgorithm;
    private final int codeIntervalSeconds;
    private final String secretKey;
    private final String enrollmentKey;

    public zzahy(String sessionInfo, int codeLength, String hashingAlgorithm, int codeIntervalSeconds,
            String secretKey, String enrollmentKey) {
        this.sessionInfo = sessionInfo;
        this.codeLength = codeLength;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.secretKey = secretKey;
        this.enrollmentKey = enrollmentKey;
    }

    public String zza() { return sessionInfo; }

    public int zzb() { return codeLength; }

    public String zzc() { return hashingAlgorithm; }

    public int zzd() { return codeIntervalSeconds; }

    public String zze() { return secretKey; }

    public String zzf() { return enrollmentKey; }
}
