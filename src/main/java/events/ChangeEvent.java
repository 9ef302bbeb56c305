package events;

/** Lifecycle changes reported to a ChangeListener. */
public enum ChangeEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}
