package state;

/** A state replaced only by a state of higher level. */
public class LeveledState extends SyncState {
    public LeveledState(int level) {
        super(level);
    }
}
