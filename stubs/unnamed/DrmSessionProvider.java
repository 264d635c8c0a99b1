// Stands in for the media engine's DRM session manager: gives the session a format needs.
package unnamed;

import android.os.Looper;

public interface DrmSessionProvider {

    DrmSessionHolder acquireSession(DrmEventDispatcher eventDispatcher, Format2 format);

    void setPlayer(Looper looper, LoadRequest loadRequest);

    int getCryptoType(Format2 format);
}
