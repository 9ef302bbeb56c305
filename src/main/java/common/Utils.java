package common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Utils {
    /** Throws NullPointerException for null, else returns it (i4.g_2.n). */
    public static <T> T checkNotNull(T reference) {
        return i4.g_2.n(reference);
    }

    /** Throws IllegalArgumentException for a null or empty string, else returns it (i4.g_2.j). */
    public static String checkNotEmpty(String s) {
        return i4.g_2.j(s);
    }

    /** Reads the stream to its end as UTF-8 (the caller closes it). */
    public static String streamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Closes c if not null; an IOException is logged with message, not thrown. */
    public static void closeOrLog(Closeable c, String message) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
