/*
 * Adds display cutout handling on top of WindowInsetsImpl's platform insets: consuming or reading
 * the cutout wraps the platform results in compat types. Equality also compares the cutout compat
 * and the consumed insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsWithCutout extends WindowInsetsImpl {

    public WindowInsetsWithCutout(WindowInsetsCompat windowInsetsCompat,
            WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.toWindowInsetsCompat(mPlatformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsWithCutout)) return false;
        WindowInsetsWithCutout that = (WindowInsetsWithCutout) o;
        return Objects.equals(mPlatformInsets, that.mPlatformInsets)
                && Objects.equals(mDisplayCutoutCompat, that.mDisplayCutoutCompat)
                && WindowInsetsWithCutout.equalsHelper(mConsumedInsets, that.mConsumedInsets);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutoutCompat() {
        DisplayCutout dc = mPlatformInsets.getDisplayCutout();
        // Insets without a cutout give null rather than an empty DisplayCutoutCompat.
        if (dc == null) return null;
        return new DisplayCutoutCompat(dc);
    }

    @Override
    public int hashCode() {
        // Hashes only the platform insets; objects that are equal already share those, so this
        // stays consistent with equals.
        return mPlatformInsets.hashCode();
    }
}
