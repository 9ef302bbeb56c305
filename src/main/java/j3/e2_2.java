package j3;

/** One consent value; c is the character it is stored as. */
public enum e2_2 {
    UNINITIALIZED('-'), POLICY('+'), DENIED('0'), GRANTED('1');

    public final char c;

    e2_2(char c) {
        this.c = c;
    }

    /** The value stored as ch; an unknown character is UNINITIALIZED. */
    public static e2_2 a(char ch) {
        for (e2_2 v : values()) {
            if (v.c == ch) {
                return v;
            }
        }
        return UNINITIALIZED;
    }

    /** A launch-bundle string: "granted" or "denied", anything else is unset. */
    public static e2_2 b(String s) {
        return "granted".equals(s) ? GRANTED : "denied".equals(s) ? DENIED : UNINITIALIZED;
    }
}
