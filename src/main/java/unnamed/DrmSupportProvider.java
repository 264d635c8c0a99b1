/*
 * Reports DRM capability per format. A format without drmInitData gets crypto type 0 and no
 * session. A format with DRM data gets type 1 and a session holder wrapping an unsupported-scheme
 * failure with code 6001.
 */
package unnamed;

import android.os.Looper;

public final class DrmSupportProvider implements DrmSessionProvider {
    @Override
    public final DrmSessionHolder acquireSession(DrmEventDispatcher eventDispatcher, Format2 format2) {
        if (format2.drmInitData == null) {
            return null;
        }
        return new DrmSessionHolder(16, new DrmSessionFailure(new UnsupportedDrmSchemeError(), 6001));
    }

    @Override
    public final void setPlayer(Looper looper, LoadRequest loadRequest) {
    }

    @Override
    public final int getCryptoType(Format2 format2) {
        return format2.drmInitData != null ? 1 : 0;
    }
}
