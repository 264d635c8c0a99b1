package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Runs when the episode dialog closes: the season updater stops, and the next-episode button comes
 * back when it showed before and no episode was picked.
 */
public final class EpisodeDialogDismissCallback implements NoArgFunction {
    public final NativePlayerActivity activity;
    public final SeasonSpinnerUpdater updater;
    public final SessionState episodePicked;
    public final boolean showNextButton;

    public EpisodeDialogDismissCallback(NativePlayerActivity activity, SeasonSpinnerUpdater updater,
            SessionState episodePicked, boolean showNextButton) {
        this.activity = activity;
        this.updater = updater;
        this.episodePicked = episodePicked;
        this.showNextButton = showNextButton;
    }

    @Override
    public final Object invoke() {
        NativePlayerActivity activity = this.activity;
        activity.episodeDialogOpen = false;
        activity.mainHandler.removeCallbacks(this.updater);
        if (this.showNextButton && !this.episodePicked.value) {
            activity.showNextEpisodeButton();
        }
        return UnitValue.INSTANCE;
    }
}
