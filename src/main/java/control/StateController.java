package control;

import events.ChangeEvent;

/** Payload of ProfileHelper.onChanged; CODES maps a ChangeEvent ordinal to its 1-based case number. */
public class StateController {
    public static final int[] CODES = new int[ChangeEvent.values().length];

    static {
        for (ChangeEvent e : ChangeEvent.values()) {
            CODES[e.ordinal()] = e.ordinal() + 1;
        }
    }
}
