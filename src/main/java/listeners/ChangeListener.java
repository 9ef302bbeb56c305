/*
 * Callback that receives a ChangeEvent through onChanged.
 */
package listeners;

import events.ChangeEvent;

public interface ChangeListener {
    void onChanged(ChangeEvent event);
}
