package j3;

import android.util.Log;

import measurement.LogChannel;

/**
 * One logger channel: writes "message: arg1, arg2, ..." to android.util.Log with its tag and
 * priority. a/b/c/d take 0 to 3 arguments (b takes its one argument first).
 */
public class w0_2 implements LogChannel {
    public final String e;
    public final int f;

    public w0_2(String tag, int priority) {
        this.e = tag;
        this.f = priority;
    }

    /** Writes the message with the arguments that are not null. */
    private void g(String message, Object... args) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : args) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(f, e, text.toString());
    }

    public final void a(String message) {
        g(message);
    }

    public final void b(Object arg, String message) {
        g(message, arg);
    }

    public final void c(String message, Object arg1, Object arg2) {
        g(message, arg1, arg2);
    }

    public final void d(String message, Object arg1, Object arg2, Object arg3) {
        g(message, arg1, arg2, arg3);
    }

    @Override
    public void log(String message) {
        a(message);
    }

    @Override
    public void log(Object arg, String message) {
        b(arg, message);
    }

    @Override
    public void log(String message, Object arg1, Object arg2) {
        c(message, arg1, arg2);
    }

    @Override
    public void log(String message, Object arg1, Object arg2, Object arg3) {
        d(message, arg1, arg2, arg3);
    }
}
