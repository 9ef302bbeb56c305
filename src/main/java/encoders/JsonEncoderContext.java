package encoders;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import v4.c_2;
import v4.d_2;

/**
 * The program's JSON encoder context (v4.e_2). A value is written by its registered object
 * encoder (as an object), its value encoder, its built-in form (null, String, Number, Boolean,
 * Map, Iterable, Object[]) or, last, the fallback object encoder.
 */
public class JsonEncoderContext implements v4.e_2 {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, d_2> objectEncoders;
    public final Map<Class<?>, d_2> valueEncoders;
    public final d_2 fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, d_2> objectEncoders, Map<Class<?>, d_2> valueEncoders,
            d_2 fallbackEncoder, boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer);
        jsonWriter.setLenient(true); // lets a bare value (not only an object or array) be the document
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes value as the whole document. */
    public void encode(Object value) throws IOException {
        write(value);
    }

    /** Adds field to the object being written; a null value is skipped under ignoreNullValues. */
    @Override
    public JsonEncoderContext a(c_2 field, Object value) throws IOException {
        if (value != null || !ignoreNullValues) {
            jsonWriter.name(field.name);
            write(value);
        }
        return this;
    }

    /** Ends encoding: pushes what is buffered to the writer, which stays open. */
    public void close() throws IOException {
        jsonWriter.flush();
    }

    private void write(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        d_2 encoder = objectEncoders.get(value.getClass());
        if (encoder != null) {
            writeObject(encoder, value);
        } else if ((encoder = valueEncoders.get(value.getClass())) != null) {
            encoder.a(value, this);
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null || !ignoreNullValues) {
                    jsonWriter.name(String.valueOf(e.getKey()));
                    write(e.getValue());
                }
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable || value instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : value instanceof Iterable ? (Iterable<?>) value : java.util.Arrays.asList((Object[]) value)) {
                write(item);
            }
            jsonWriter.endArray();
        } else if (fallbackEncoder != null) {
            writeObject(fallbackEncoder, value);
        } else {
            throw new IOException("No encoder for " + value.getClass().getName());
        }
    }

    private void writeObject(d_2 encoder, Object value) throws IOException {
        jsonWriter.beginObject();
        encoder.a(value, this);
        jsonWriter.endObject();
    }
}
