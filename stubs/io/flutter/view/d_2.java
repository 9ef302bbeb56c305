/*
 * Stand-in for the Flutter engine's semantics action (not served by any reachable registry): the
 * action a platform asks a semantics node to perform, with its engine bit value a.
 */
package io.flutter.view;

public enum d_2 {
    TAP(1),
    LONG_PRESS(1 << 1),
    SET_TEXT(1 << 21);

    public final int a;

    d_2(int a) {
        this.a = a;
    }
}
