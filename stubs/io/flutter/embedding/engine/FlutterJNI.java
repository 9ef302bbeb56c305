/*
 * Stand-in for io.flutter.embedding.engine.FlutterJNI, the Flutter engine's native bridge (not
 * served by any reachable registry): there is no engine here, so each semantics action it is
 * asked to dispatch is kept in dispatched as [id, action, data].
 */
package io.flutter.embedding.engine;

import io.flutter.view.d_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlutterJNI {
    public final List<List<Object>> dispatched = new ArrayList<>();

    public void dispatchSemanticsAction(int id, d_2 action) {
        dispatchSemanticsAction(id, action, null);
    }

    public void dispatchSemanticsAction(int id, d_2 action, Serializable data) {
        dispatched.add(Arrays.asList(id, action, data));
    }
}
