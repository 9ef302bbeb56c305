package measurement;

import j3.e2_2;

/** Consent values (j3.e2_2) by their readable names. */
public final class StatusValue {
    public static final e2_2 UNINITIALIZED = e2_2.UNINITIALIZED;
}
