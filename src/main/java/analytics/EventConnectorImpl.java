package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Logs each event and keeps it, in order, as {origin, name, params copy}. */
public class EventConnectorImpl implements EventConnector {
    public final List<Object[]> events = new ArrayList<>();

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new Object[] {origin, name, copy});
        Log.i("EventConnector", "Logging event " + name + " from " + origin + ": " + copy);
    }
}
