package auth;

/** A sign-in failure that can carry a credential the caller may reuse (set by ProfileHelper, _type 16). */
public class CredentialException extends Exception {
    public Object credential;

    public CredentialException(String message) {
        super(message);
    }
}
