package measurement;

import app.tasks.BaseComponent;

import j3.u1;
import j3.y0_2;

/** The measurement runtime as seen from Kotlin; j3.u1 is the one implementation. */
public interface MeasurementRuntime {
    y0_2 getLogger();

    /** Same check as u1.l: the component exists and is initialized. */
    static void checkInitialized(BaseComponent component) {
        u1.l(component);
    }
}
