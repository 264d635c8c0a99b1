// Stands in for androidx's DisplayCutoutCompat (whose constructor from a platform cutout is not
// public): the platform DisplayCutout of a window's insets, compared by that cutout.
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DisplayCutoutCompat && Objects.equals(this.cutout, ((DisplayCutoutCompat) other).cutout);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.cutout);
    }
}
