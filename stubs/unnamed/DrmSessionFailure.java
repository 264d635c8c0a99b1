// Stands in for the media engine's DRM session error, with the engine's error code.
package unnamed;

import java.io.IOException;

public final class DrmSessionFailure extends IOException {
    public final int errorCode;

    public DrmSessionFailure(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
