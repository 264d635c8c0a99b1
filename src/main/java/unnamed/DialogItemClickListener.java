package unnamed;

import android.view.View;

/**
 * kind 3: a click on a zapping channel row selects it and hands its position to the adapter's
 * channel listener.
 */
public final class DialogItemClickListener implements View.OnClickListener {
    public final ZappingViewHolder holder;
    public final int kind;
    public final ZappingAdapter adapter;

    public DialogItemClickListener(ZappingViewHolder holder, int kind, ZappingAdapter adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // -1: the row is no longer bound to a position.
        if (position == -1) {
            return;
        }
        this.adapter.selectedPosition = position;
        this.adapter.channelListener.invoke(position);
    }
}
