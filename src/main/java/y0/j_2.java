package y0;

/** Failure of an IPC request, with a message and an optional cause. */
public class j_2 extends Exception {
    public j_2(String message, Throwable cause) {
        super(message, cause);
    }
}
