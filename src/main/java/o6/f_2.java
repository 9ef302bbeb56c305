package o6;

import java.nio.ByteBuffer;

/** Messenger: delivers encoded messages to the handler registered under a channel name. */
public interface f_2 {
    /** Registers handler for name; null removes the channel's handler. */
    void e(String name, b_2 handler);

    /** Same as e, but the handler runs on taskQueue. */
    void m(String name, b_2 handler, j1.i_2 taskQueue);

    /** Sends message on name; the handler's encoded reply goes to reply (may be null). */
    void n(String name, ByteBuffer message, c_2 reply);
}
