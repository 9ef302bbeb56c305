package j3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A runtime flag: key b with default c. Loaded values (h_2.y() reads them from the app's
 * meta-data) are kept in d; a(v) converts v, or else the loaded value or the default, to the
 * default's type.
 */
public class i0_2 {
    public static final Map<String, Object> d = new ConcurrentHashMap<>();
    public final String b;
    public final Object c;

    public i0_2(String key, Object defaultValue) {
        this.b = key;
        this.c = defaultValue;
    }

    public final Object a(Object value) {
        Object v = value != null ? value : d.get(b);
        if (v == null) {
            return c;
        }
        String text = v.toString();
        if (c instanceof Boolean) {
            return v instanceof Boolean ? v : Boolean.valueOf(text);
        }
        if (c instanceof Long) {
            return v instanceof Number ? Long.valueOf(((Number) v).longValue()) : Long.valueOf(text);
        }
        if (c instanceof Integer) {
            return v instanceof Number ? Integer.valueOf(((Number) v).intValue()) : Integer.valueOf(text);
        }
        return text;
    }
}
