// Stands in for the support library's media transport controls on top of the platform's (its
// inlined short name): it holds the platform controls that subclasses send commands to.
package android.support.v4.media.session;

import android.media.session.MediaController;

public class c {
    public final MediaController.TransportControls controlsFwk;

    public c(MediaController.TransportControls controlsFwk) {
        this.controlsFwk = controlsFwk;
    }
}
