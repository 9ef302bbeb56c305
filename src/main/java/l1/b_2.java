package l1;

/** Result of a method call: exactly one of these is called. */
public interface b_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
