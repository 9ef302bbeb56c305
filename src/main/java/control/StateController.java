package control;

import events.ChangeEvent;

/** Reacts to lifecycle changes; CODES maps a ChangeEvent ordinal to the controller's case (1-based). */
public class StateController {
    public static final int[] CODES = new int[ChangeEvent.values().length];

    static {
        for (ChangeEvent e : ChangeEvent.values()) {
            CODES[e.ordinal()] = e.ordinal() + 1;
        }
    }
}
