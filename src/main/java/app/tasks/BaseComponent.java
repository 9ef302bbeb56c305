package app.tasks;

import j3.u1;
import measurement.RuntimeComponent;

/**
 * A part of the measurement runtime. a is the runtime (j3.u1), b is set by its counted start-up
 * step (checked by u1.h/u1.g), j by q() (checked by u1.j/u1.l and p()).
 */
public class BaseComponent implements RuntimeComponent {
    public final Object a;
    public boolean b;
    public boolean j;

    public BaseComponent(u1 runtime) {
        this.a = runtime;
    }

    @Override
    public Object getRuntime() {
        return a;
    }

    /** Throws unless called on the runtime's worker thread. */
    public void o() {
        ((u1) a).o.o();
    }

    /** Throws unless q() ran. */
    public void p() {
        if (!j) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Marks the component ready, once; subclasses with set-up work override and call super. */
    public void q() {
        if (j) {
            throw new IllegalStateException("Can't initialize twice");
        }
        j = true;
    }
}
