package unnamed;

import android.view.View;

/**
 * A chip row whose content is refreshed every second while it is on screen.
 */
public final class ChipViewHolder extends ItemHolder {
    public final Refreshable content;

    public ChipViewHolder(View itemView, Refreshable content) {
        super(itemView);
        this.content = content;
    }
}
