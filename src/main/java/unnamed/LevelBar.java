package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The brightness and volume level shown while a gesture changes it; it hides 1.5 s after the last
 * change.
 */
public final class LevelBar extends ProgressBar {
    public final Runnable hideRunnable = () -> setVisibility(View.GONE);

    public LevelBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setVisibility(View.GONE);
    }

    /** level runs from 0 to 1. */
    public final void setLevel(float level) {
        setProgress(Math.round(Math.max(0.0F, Math.min(1.0F, level)) * getMax()));
        setVisibility(View.VISIBLE);
        removeCallbacks(this.hideRunnable);
        postDelayed(this.hideRunnable, 1500L);
    }
}
