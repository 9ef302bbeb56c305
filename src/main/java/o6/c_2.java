package o6;

/** Receives the reply to a sent message. */
public interface c_2 {
    void a(Object reply);
}
