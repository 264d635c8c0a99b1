// Stands in for the media library's view of a surface holder used as video output.
package unnamed;

import android.view.SurfaceHolder;

public final class SurfaceHolderWrapper {
    public final SurfaceHolder holder;

    public SurfaceHolderWrapper(SurfaceHolder holder) {
        this.holder = holder;
    }

    public final void addCallback(SurfaceHolder.Callback callback) {
        this.holder.addCallback(callback);
    }

    public final void removeCallback(SurfaceHolder.Callback callback) {
        this.holder.removeCallback(callback);
    }
}
