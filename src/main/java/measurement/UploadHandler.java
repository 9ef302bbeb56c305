package measurement;

import java.util.Map;

/** Takes the response of one upload: app id, HTTP status, error, body, headers. */
public interface UploadHandler {
    void handleResponse(String appId, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
