package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once a zapping list has been laid out at a new position. kind 1 (target a ZappingOverlay)
 * focuses the chosen channel row; kind 2 (target a RecyclerView) focuses the row at position.
 */
public final class PositionAction implements as0 {
    public final Object target;
    public final int position;
    public final int kind;

    public PositionAction(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            ZappingOverlay overlay = (ZappingOverlay) this.target;
            overlay.scrollAndFocus(overlay.channelRecycler, this.position);
        } else {
            RecyclerView.ViewHolder holder = ((RecyclerView) this.target).findViewHolderForAdapterPosition(this.position);
            View row = holder != null ? holder.itemView : null;
            if (row != null) {
                row.requestFocus();
            }
        }
        return UnitValue.INSTANCE;
    }
}
