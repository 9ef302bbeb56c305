package analytics;

import android.os.Bundle;

/** Receives analytics events from other components; EventConnectorImpl is the one implementation. */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
