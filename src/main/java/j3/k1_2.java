package j3;

import android.os.Bundle;

import app.messaging.MultiTaskHolder;

/** A Bundle kept in the runtime's preferences under one key, through a kind 5 MultiTaskHolder. */
public class k1_2 {
    public final MultiTaskHolder a;

    public k1_2(j1_2 preferences, String key) {
        this.a = new MultiTaskHolder(preferences, key);
    }

    /** The stored Bundle (a copy; empty when none). */
    public final Bundle t() {
        return a.loadBundle();
    }
}
