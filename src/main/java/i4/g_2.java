package i4;

/** Static checks, and the report of an uncaught coroutine failure. */
public final class g_2 {
    /** Checks that s is neither null nor empty; returns it. */
    public static String j(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    /** Checks that o is not null; returns it. */
    public static <T> T n(T o) {
        if (o == null) {
            throw new NullPointerException("null reference");
        }
        return o;
    }

    /** Checks a state: throws IllegalStateException with message when ok is false. */
    public static void r(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Reports th: to the context's handler (an element keyed by Thread.UncaughtExceptionHandler.class)
     * if it has one, otherwise to the current thread's uncaught-exception handler.
     */
    public static void E(i7.i_2 context, Throwable th) {
        Thread thread = Thread.currentThread();
        Object handler = context.get(Thread.UncaughtExceptionHandler.class);
        (handler != null ? (Thread.UncaughtExceptionHandler) handler : thread.getUncaughtExceptionHandler())
                .uncaughtException(thread, th);
    }
}
