package state;

/** A state that any new state replaces. */
public class ReplaceableState extends SyncState {
    public ReplaceableState(int level) {
        super(level);
    }
}
