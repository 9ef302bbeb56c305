package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbols.Sentinels;

/** Holds one state in a volatile field; null is stored as Sentinels.NULL. */
public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    private volatile Object state;

    public StateHolder(Object initial) {
        state = initial == null ? Sentinels.NULL : initial;
    }

    /** Replaces the state with update only if it is still (identically) expect. */
    public boolean compareAndSet(Object expect, Object update) {
        return stateUpdater.compareAndSet(this, expect == null ? Sentinels.NULL : expect,
                update == null ? Sentinels.NULL : update);
    }
}
