package j3;

import java.util.HashMap;
import java.util.Map;

/** Per-app flag values from the upload config: app id to (flag key to value). */
public class p1_2 {
    public final Map<String, Map<String, String>> b = new HashMap<>();

    /** The value of a flag for an app, null when the config has none. */
    public final String a(String appId, String key) {
        Map<String, String> values = b.get(appId);
        return values == null ? null : values.get(key);
    }
}
