package authimpl;

/** A link waiting for sign-in; credential is null when there is nothing to apply. */
public class PendingLink {
    public final Object credential;

    public PendingLink(Object credential) {
        this.credential = credential;
    }
}
