package o6;

/** Handler for a message on a channel; it answers through reply. */
public interface b_2 {
    void a(Object message, c_2 reply);
}
