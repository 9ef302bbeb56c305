package events;

/** Lifecycle changes reported to a ChangeListener. */
public enum ChangeEvent {
    ON_CREATE, ON_START
}
