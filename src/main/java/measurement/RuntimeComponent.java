package measurement;

/** A part of the measurement runtime; app.tasks.BaseComponent is the one implementation. */
public interface RuntimeComponent {
    /** The runtime (j3.u1) the component belongs to. */
    Object getRuntime();
}
