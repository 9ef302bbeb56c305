package legacy;

/** Audio attributes payload of ProfileHelper(6) below SDK 26: usage and flags kept as plain ints. */
public class PreApi26Variant {
    public final int usage;
    public final int flags;

    public PreApi26Variant(int usage, int flags) {
        this.usage = usage;
        this.flags = flags;
    }
}
