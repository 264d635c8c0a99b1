package unnamed;

import android.widget.LinearLayout;

public abstract class BaseHolder extends ItemViewHolder {
    public final LinearLayout row;

    public BaseHolder(LinearLayout row) {
        super(row);
        this.row = row;
    }

    /**
     * The row's position in its adapter, or -1 while it is not bound to one.
     */
    public final int getBoundPosition() {
        return getBindingAdapterPosition();
    }
}
