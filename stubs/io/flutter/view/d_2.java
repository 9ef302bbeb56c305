/*
 * Stand-in for the Flutter engine's semantics action (not served by any reachable registry): the
 * action a platform asks a semantics node to perform.
 */
package io.flutter.view;

public enum d_2 {
    TAP,
    SET_TEXT
}
