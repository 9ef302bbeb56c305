package measurement;

import java.util.Map;

/** Called when a network request ends: app id, HTTP status, error, body, headers. */
public interface NetworkCallback {
    void onResponse(String appId, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
