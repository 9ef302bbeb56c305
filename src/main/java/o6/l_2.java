package o6;

import java.nio.ByteBuffer;

/** Message codec. */
public interface l_2 {
    ByteBuffer a(Object message);

    /** Null decodes to null. */
    Object b(ByteBuffer message);
}
