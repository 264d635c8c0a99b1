/*
 * Adds only a constructor that passes the item view to ItemViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolder extends ItemViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
