// Stands in for androidx core's styleable attribute arrays, ordered by attribute id as aapt orders
// them: COLOR_STATE_LIST_ITEM is a color state list item's color, alpha and lStar (platform 0-2,
// library 3-4).
package unnamed;

import com.dorromex.dorromex.R;

public final class StyleableAttrs {
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};

    private StyleableAttrs() {
    }
}
