/*
 * Binds one MediaRoute's volume row: a mute button and a volume slider whose colors follow the
 * light or dark theme. bind copies the route's volume and maximum into the controls and attaches
 * the owner's shared slider listener. setMuteState records or drops the route's pre-mute slider
 * position in the owner's pendingVolumes map, keyed by route id, so bind must run first to set
 * currentRoute.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.mediarouter.app.MediaRouteVolumeSlider;

import com.dorromex.dorromex.R;

import java.util.HashMap;

public abstract class VolumeViewHolder extends ItemViewHolder {

    public MediaRoute currentRoute;
    public final ImageButton muteButton;
    public final VolumeOwner owner;
    public final MediaRouteVolumeSlider volumeSlider;

    public VolumeViewHolder(VolumeOwner owner, View view, ImageButton imageButton, MediaRouteVolumeSlider mediaRouteVolumeSlider) {
        super(view);
        this.owner = owner;
        this.muteButton = imageButton;
        this.volumeSlider = mediaRouteVolumeSlider;
        Context context = owner.context;
        Drawable drawable = Intrinsics.getDrawable(context, R.drawable.mr_cast_mute_button);
        // Only a light theme recolors the icon; otherwise the drawable keeps its own tint.
        if (SetUtils2.isLightTheme(context)) {
            drawable.setTint(context.getColor(R.color.mr_dynamic_dialog_icon_light));
        }
        imageButton.setImageDrawable(drawable);
        // Dark colors are the defaults and are replaced as a pair under a light theme, then
        // resolved to color values for the slider.
        int i = R.color.mr_cast_progressbar_progress_and_thumb_dark;
        int i2 = R.color.mr_cast_progressbar_background_dark;
        if (SetUtils2.isLightTheme(context)) {
            i = R.color.mr_cast_progressbar_progress_and_thumb_light;
            i2 = R.color.mr_cast_progressbar_background_light;
        }
        mediaRouteVolumeSlider.a(context.getColor(i), context.getColor(i2));
    }

    public final void bind(MediaRoute mediaRoute) {
        this.currentRoute = mediaRoute;
        int i = mediaRoute.volume;
        boolean z = false;
        // A volume of 0 shows the mute button as activated.
        if (i == 0) {
            z = true;
        }
        this.muteButton.setActivated(z);
        int i2 = 3;
        this.muteButton.setOnClickListener(new MuteClickListener(i2, this));
        // The route is stored as the slider's tag, since the listener set below belongs to the
        // owner and is shared across rows.
        this.volumeSlider.setTag(this.currentRoute);
        this.volumeSlider.setMax(mediaRoute.maxVolume);
        this.volumeSlider.setProgress(i);
        this.volumeSlider.setOnSeekBarChangeListener(this.owner.volumeListener);
    }

    public final void setMuteState(boolean z) {
        // Repeating the current state does nothing, so a second mute cannot overwrite the stored
        // position with the slider's later value.
        if (this.muteButton.isActivated() == z) {

        } else {
            this.muteButton.setActivated(z);
            HashMap pendingVolumes = this.owner.pendingVolumes;
            if (z) {
                // Muting remembers the slider position at that moment; unmuting removes the entry.
                pendingVolumes.put(this.currentRoute.routeId, this.volumeSlider.getProgress());
            } else {
                pendingVolumes.remove(this.currentRoute.routeId);
            }
        }
    }
}
