package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the recording dialog's buttons (kind 3): a click runs the button's action.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickListenerWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
