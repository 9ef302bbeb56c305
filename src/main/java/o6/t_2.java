/*
 * Builds calls and result envelopes as plain maps and lists and lets s_2's shared instance produce
 * the bytes, so reading relies on the maps and lists s_2 returns.
 */
package o6;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UTF-8 JSON method codec over s_2: a call is {"method":..., "args":...}, a success envelope
 * [result], an error envelope [code, message, details].
 */
public final class t_2 implements o_2 {
    public static final t_2 a = new t_2();

    @Override
    public ByteBuffer m(n3.e_2 call) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", call.a);
        map.put("args", call.b);
        return s_2.a.a(map);
    }

    @Override
    public n3.e_2 d(ByteBuffer call) {
        Map<?, ?> map = (Map<?, ?>) s_2.a.b(call);
        // Kind 17 selects n3.e_2's method-call constructor; a missing key gives a null method or
        // null arguments.
        return new n3.e_2((String) map.get("method"), map.get("args"), 17);
    }

    @Override
    public ByteBuffer b(Object result) {
        return s_2.a.a(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer c(String code, String message, Object details) {
        return s_2.a.a(Arrays.asList(code, message, details));
    }

    @Override
    public void e(ByteBuffer envelope, l1.b_2 callback) {
        List<?> list = (List<?>) s_2.a.b(envelope);
        // Size alone decides: one element is a success, and anything else is read as an error,
        // e.g. ["E","bad","x"] calls error("E","bad","x").
        if (list.size() == 1) {
            callback.success(list.get(0));
        } else {
            callback.error((String) list.get(0), (String) list.get(1), list.get(2));
        }
    }
}
