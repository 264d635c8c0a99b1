package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One channel row of the zapping list: logo, current program title, channel name, the focus arrow
 * and the program progress bar.
 */
public final class ZappingViewHolder extends ItemViewHolder {
    public final ImageView logo;
    public final TextView title;
    public final TextView subtitle;
    public final TextView arrow;
    public final View progress;
    public final FrameLayout progressContainer;

    public ZappingViewHolder(LinearLayout root, ImageView logo, TextView title, TextView subtitle,
                             TextView arrow, View progress, FrameLayout progressContainer) {
        super(root);
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.arrow = arrow;
        this.progress = progress;
        this.progressContainer = progressContainer;
    }
}
