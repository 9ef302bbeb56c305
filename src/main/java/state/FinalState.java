package state;

/** A state that is never replaced. */
public class FinalState extends SyncState {
    public FinalState(int level) {
        super(level);
    }
}
