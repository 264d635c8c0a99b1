/*
 * Answers compat inset queries by translating the compat type mask with InsetTypeMapper and
 * querying the wrapped platform WindowInsets. Results are converted to androidx Insets where
 * needed. CONSUMED_INSETS wraps the platform's consumed insets with no view attached.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class InsetsCompatImpl extends WindowInsetsApi30 {
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(InsetsApiHelper.consumed(), null);

    public InsetsCompatImpl(WindowInsetsCompat insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    @Override
    public androidx.core.graphics.Insets getInsets(int i) {
        Insets insets;
        // The type mask must be translated first because compat and platform type constants are
        // separate encodings.
        insets = this.platformInsets.getInsets(InsetTypeMapper.toPlatformType(i));
        return androidx.core.graphics.Insets.toCompatInsets(insets);
    }

    @Override
    public androidx.core.graphics.Insets getInsetsIgnoringVisibility(int i) {
        Insets insetsIgnoringVisibility;
        insetsIgnoringVisibility = this.platformInsets.getInsetsIgnoringVisibility(InsetTypeMapper.toPlatformType(i));
        return androidx.core.graphics.Insets.toCompatInsets(insetsIgnoringVisibility);
    }

    /**
     * Left empty, so no root-view data is copied into these insets.
     */
    @Override
    public final void applyRootView(View view) {
    }

    @Override
    public boolean isVisible(int i) {
        boolean isVisible;
        isVisible = this.platformInsets.isVisible(InsetTypeMapper.toPlatformType(i));
        return isVisible;
    }
}
