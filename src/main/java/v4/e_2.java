package v4;

import java.io.IOException;

/** Encoder context: a(field, value) adds one named field to the object being written. */
public interface e_2 {
    e_2 a(c_2 field, Object value) throws IOException;
}
