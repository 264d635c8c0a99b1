/*
 * Wraps a MediaController.TransportControls by passing it straight to the superclass.
 */
package unnamed;

import android.media.session.MediaController;

public class TransportControlsAdapter extends android.support.v4.media.session.c {
    public TransportControlsAdapter(MediaController.TransportControls controls) {
        super(controls);
    }
}
