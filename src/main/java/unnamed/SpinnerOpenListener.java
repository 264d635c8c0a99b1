package unnamed;

import android.view.View;
import android.widget.Spinner;

/**
 * kind 0: the click runs the target Thunk (the episode browser's close action). kind 2: the click
 * opens the target Spinner, for rows that take focus in place of their spinner.
 */
public final class SpinnerOpenListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SpinnerOpenListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((Thunk) this.target).invoke();
        } else {
            ((Spinner) this.target).performClick();
        }
    }
}
