package state;

/** The state before anything happened; any new state replaces it. */
public final class InitialState extends SyncState {
    public static final InitialState DEFAULT = new InitialState();

    private InitialState() {
        super(0);
    }
}
