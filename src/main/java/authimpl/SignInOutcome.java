package authimpl;

/** Result of a sign-in: the user, additional user info and the credential used. */
public class SignInOutcome {
    public final Object user;
    public final Object additionalInfo;
    public final Object credential;

    public SignInOutcome(Object user, Object additionalInfo, Object credential) {
        this.user = user;
        this.additionalInfo = additionalInfo;
        this.credential = credential;
    }
}
