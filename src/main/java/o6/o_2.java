package o6;

import java.nio.ByteBuffer;

/** Method codec: calls one way, result envelopes the other. */
public interface o_2 {
    ByteBuffer m(n3.e_2 call);

    n3.e_2 d(ByteBuffer call);

    /** Success envelope. */
    ByteBuffer b(Object result);

    /** Error envelope. */
    ByteBuffer c(String code, String message, Object details);

    /** Decodes an envelope and hands it to callback's success or error. */
    void e(ByteBuffer envelope, l1.b_2 callback);
}
