package unnamed;

import android.view.View;

/**
 * Base of the app's list rows; the adapters built on ListAdapterBase create and bind these.
 */
public abstract class ItemViewHolder extends jb2 {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
