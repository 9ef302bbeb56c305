package measurement;

/** One channel of the runtime logger; j3.w0_2 is the one implementation. */
public interface LogChannel {
    void log(String message);

    void log(Object arg, String message);

    void log(String message, Object arg1, Object arg2);

    void log(String message, Object arg1, Object arg2, Object arg3);
}
