package g6;

import app.messaging.MultiTaskHolder;

import java.util.ArrayList;

/**
 * Accessibility channel delegate of the kind 12 holder a: keeps the messages Dart sends on
 * "flutter/accessibility" (announce, tap, tooltip...), in order, for the bridge, and replies null.
 */
public final class d_2 implements o6.b_2 {
    public final MultiTaskHolder a;
    public final ArrayList<Object> b = new ArrayList<>();

    public d_2(MultiTaskHolder holder) {
        this.a = holder;
    }

    @Override
    public void a(Object message, o6.c_2 reply) {
        this.b.add(message);
        reply.a(null);
    }
}
