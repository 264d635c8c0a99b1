package unnamed;

import android.view.ViewGroup;

/** Kind 0 sizes the programme card's progress fill to the given fraction of the track's width. */
public final class ProgressFillUpdater implements Runnable {
    public final ProgressStatusView owner;
    public final float fraction;
    public final int kind;

    public ProgressFillUpdater(ProgressStatusView owner, float fraction, int kind) {
        this.owner = owner;
        this.fraction = fraction;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = this.owner.progressFill.getLayoutParams();
        params.width = (int) (this.owner.progressTrack.getWidth() * this.fraction);
        this.owner.progressFill.setLayoutParams(params);
    }
}
