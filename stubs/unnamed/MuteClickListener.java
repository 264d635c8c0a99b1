package unnamed;

import android.view.View;

/**
 * Stand-in for the media-router dialog's mute button listener: muting sets the route's volume to 0,
 * unmuting gives back the volume kept while muted (1 when none was kept).
 */
public final class MuteClickListener implements View.OnClickListener {
    public final int kind;
    public final VolumeViewHolder holder;

    public MuteClickListener(int kind, VolumeViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        VolumeViewHolder holder = this.holder;
        boolean mute = !holder.muteButton.isActivated();
        int volume = 0;
        if (!mute) {
            Object kept = holder.owner.pendingVolumes.get(holder.currentRoute.routeId);
            volume = kept instanceof Integer ? (Integer) kept : 1;
        }
        holder.setMuteState(mute);
        holder.volumeSlider.setProgress(volume);
        holder.currentRoute.volume = volume;
    }
}
