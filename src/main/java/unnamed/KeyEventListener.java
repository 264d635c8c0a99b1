/*
 * Receives a key event together with a callback to report its handling.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener {
    void onKeyEvent(KeyEvent keyEvent, KeyEventCallback keyEventCallback);
}
