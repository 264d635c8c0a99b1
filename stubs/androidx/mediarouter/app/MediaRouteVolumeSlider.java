package androidx.mediarouter.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the media-router library's volume slider: a seek bar whose progress, thumb and
 * background colors are set together.
 */
public class MediaRouteVolumeSlider extends SeekBar {
    public MediaRouteVolumeSlider(Context context) {
        super(context);
    }

    public MediaRouteVolumeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(int progressAndThumbColor, int backgroundColor) {
        ColorStateList progress = ColorStateList.valueOf(progressAndThumbColor);
        setProgressTintList(progress);
        setThumbTintList(progress);
        setProgressBackgroundTintList(ColorStateList.valueOf(backgroundColor));
    }
}
