package j3;

import android.util.Log;

import app.tasks.BaseComponent;

/**
 * The runtime logger. Each channel writes to android.util.Log: tag "FA" for the app's own messages,
 * "FA-SVC" for ones from the service, "FA-INT" for internal ones.
 */
public class y0_2 extends BaseComponent {
    /** error, service error, internal error */
    public final w0_2 f = new w0_2("FA", Log.ERROR);
    public final w0_2 g = new w0_2("FA-SVC", Log.ERROR);
    public final w0_2 h = new w0_2("FA-INT", Log.ERROR);
    /** warning, service warning, internal warning */
    public final w0_2 n = new w0_2("FA", Log.WARN);
    public final w0_2 o = new w0_2("FA-SVC", Log.WARN);
    public final w0_2 p = new w0_2("FA-INT", Log.WARN);
    /** info, debug, verbose */
    public final w0_2 q = new w0_2("FA", Log.INFO);
    public final w0_2 r = new w0_2("FA", Log.DEBUG);
    public final w0_2 s = new w0_2("FA", Log.VERBOSE);

    public y0_2(u1 runtime) {
        super(runtime);
    }

    /** Wraps a value for a log line. */
    public static x0_2 x(String value) {
        return value == null ? null : new x0_2(value);
    }

    public w0_2 getError() {
        return f;
    }

    public w0_2 getServiceError() {
        return g;
    }

    public w0_2 getInternalError() {
        return h;
    }

    public w0_2 getWarning() {
        return n;
    }

    public w0_2 getServiceWarning() {
        return o;
    }

    public w0_2 getInternalWarning() {
        return p;
    }

    public w0_2 getInfo() {
        return q;
    }

    public w0_2 getDebug() {
        return r;
    }

    public w0_2 getVerbose() {
        return s;
    }
}
