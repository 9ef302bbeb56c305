package measurement;

import j3.e2_2;

/** Reads a stored consent character (j3.e2_2). */
public final class StatusCodes {
    public static e2_2 fromChar(char c) {
        return e2_2.a(c);
    }
}
