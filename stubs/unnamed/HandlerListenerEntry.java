// Stands in for the media engine's entry of a media-source event listener and the handler it is called on.
package unnamed;

import android.os.Handler;

public final class HandlerListenerEntry {
    public Handler handler;
    public Object listener;
}
