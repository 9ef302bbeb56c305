package compat;

import android.media.AudioAttributes;

/** Audio attributes payload of ProfileHelper(6) on SDK 26+: built through the platform builder. */
public class Api26Variant {
    public final AudioAttributes.Builder builder = new AudioAttributes.Builder();
}
