/*
 * An abstract ItemViewHolder subclass that adds only a pass-through constructor.
 */
package unnamed;

import android.view.View;

public abstract class ItemHolder extends ItemViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
