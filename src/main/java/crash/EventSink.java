package crash;

import android.os.Bundle;

/** Receives crash-reporting events as Bundles. */
public interface EventSink {
    void onEvent(Bundle bundle);
}
