/*
 * Immutable value holder: the constructor copies its seven arguments, in order, into the final
 * fields of the same names, so no field can change after construction.
 */
package authimpl;

import com.google.firebase.auth.FirebaseAuth;

/** The secret of a started TOTP enrollment, with the auth instance that will finish it. */
public class TotpEnrollmentSecret {
    public final String enrollmentKey;
    public final String secretKey;
    public final String hashingAlgorithm;
    /**
     * The constructor checks no range, so a code length or interval of zero or less is stored as
     * given.
     */
    public final int codeLength;
    public final int codeIntervalSeconds;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public TotpEnrollmentSecret(String enrollmentKey, String secretKey, String hashingAlgorithm, int codeLength,
            int codeIntervalSeconds, String sessionInfo, FirebaseAuth auth) {
        this.enrollmentKey = enrollmentKey;
        this.secretKey = secretKey;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
