package encoders;

import java.util.HashMap;
import java.util.Map;

/** What a JsonEncoderContext uses: encoders keyed by exact class, a fallback and the null rule. */
public class EncoderConfig {
    /** Write a value as a JSON object, adding its fields through v4.e_2.a(field, value). */
    public final Map<Class<?>, v4.d_2> objectEncoders = new HashMap<>();
    /** Write a value as one JSON value through the context's jsonWriter. */
    public final Map<Class<?>, v4.d_2> valueEncoders = new HashMap<>();
    /** Object encoder for a class with no encoder and no built-in form; null makes that an error. */
    public v4.d_2 fallbackEncoder;
    /** When set, fields and map entries whose value is null are left out. */
    public boolean ignoreNullValues;
}
