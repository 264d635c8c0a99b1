// Stands in for a media-route dialog part that updates its progress (volume) views.
package unnamed;

import android.widget.ProgressBar;

public final class ProgressHolder {
    public ProgressBar bar;
    public int value;

    public final void update(boolean animate) {
        if (this.bar != null) {
            this.bar.setProgress(this.value, animate);
        }
    }
}
