package analytics;

import android.os.Bundle;

/** Receives analytics events from other components (crash reporting sends "_ae" from "clx"). */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
