package v4;

import java.io.IOException;

/** Object encoder: writes value's fields through the context (a v4.e_2) with e_2.a(field, value). */
public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
