package i7;

import java.util.Map;

/** A coroutine context: its elements by key. a is the empty context. */
public final class i_2 {
    public static final i_2 a = new i_2(Map.of());
    public final Map<Object, Object> b;

    public i_2(Map<Object, Object> elements) {
        this.b = elements;
    }

    /** The element under key, or null. */
    public Object get(Object key) {
        return b.get(key);
    }
}
