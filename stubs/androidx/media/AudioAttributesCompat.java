/*
 * Stand-in for androidx.media.AudioAttributesCompat (androidx media, not served by any reachable
 * registry): only the static b that ProfileHelper(6) reads.
 */
package androidx.media;

public class AudioAttributesCompat {
    /** Mask of all flag bits an AudioAttributes may carry. */
    public static final int b = 0x3ff;
}
