package state;

/** A synchronization state; level orders LeveledStates (higher replaces lower). */
public class SyncState {
    public final int level;

    public SyncState(int level) {
        this.level = level;
    }
}
