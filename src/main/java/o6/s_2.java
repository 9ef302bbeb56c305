/*
 * Encodes any value as a UTF-8 JSON array holding that value as its only element. Decoding
 * reverses this: it parses the array, takes element 0 and rebuilds nested JSON arrays and objects
 * as ArrayList and HashMap, with JSON null becoming Java null. The shared instance a is what t_2
 * uses for every call and envelope it writes or reads.
 */
package o6;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** UTF-8 JSON message codec; maps and lists come back as HashMap and ArrayList. */
public final class s_2 implements l_2 {
    public static final s_2 a = new s_2();

    /** The value goes in a one-element array, so strings, numbers and null encode too. */
    @Override
    public ByteBuffer a(Object message) {
        String text = new JSONArray().put(JSONObject.wrap(message)).toString();
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            // duplicate() keeps the caller's buffer position unchanged, so the same buffer can be
            // decoded again; malformed text surfaces as IllegalArgumentException, not
            // JSONException.
            return c(new JSONArray(StandardCharsets.UTF_8.decode(message.duplicate()).toString()).get(0));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON message", e);
        }
    }

    /**
     * Recursive conversion: for example [1,{"k":null}] becomes an ArrayList holding 1 and a
     * HashMap with k mapped to null; strings, numbers and booleans pass through as parsed.
     */
    static Object c(Object v) throws JSONException {
        if (v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONArray) {
            JSONArray array = (JSONArray) v;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(c(array.get(i)));
            }
            return list;
        }
        if (v instanceof JSONObject) {
            JSONObject object = (JSONObject) v;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, c(object.get(key)));
            }
            return map;
        }
        return v;
    }
}
