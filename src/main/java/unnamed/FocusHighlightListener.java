package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Focus changes of a row; kind picks the branch.
 * 2: a settings row (target its GradientDrawable, owner the player): a 2 dp white border while
 * focused, else the usual faint 1 dp border.
 * 4: a zapping channel row (target its ZappingViewHolder, owner the ZappingAdapter): the arrow shows
 * while focused, and gaining focus selects the row and tells the adapter's grid listener.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;
    public final Object owner;

    public FocusHighlightListener(Object target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (this.kind == 2) {
            GradientDrawable background = (GradientDrawable) this.target;
            NativePlayerActivity player = (NativePlayerActivity) this.owner;
            if (hasFocus) {
                background.setStroke(player.dpToPx(2), Color.WHITE);
            } else {
                background.setStroke(player.dpToPx(1), 587202559);
            }
            return;
        }
        ZappingViewHolder holder = (ZappingViewHolder) this.target;
        ZappingAdapter adapter = (ZappingAdapter) this.owner;
        holder.arrow.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        if (!hasFocus) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        if (position == -1) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.gridListener.invoke(position);
    }
}
