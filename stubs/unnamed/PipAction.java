// Stands in for the picture-in-picture plugin's actions; an action with an alternate is swapped
// for it once pressed (play becomes pause and back).
package unnamed;

public enum PipAction {
    PLAY("PAUSE", android.R.drawable.ic_media_play),
    PAUSE("PLAY", android.R.drawable.ic_media_pause),
    NEXT(null, android.R.drawable.ic_media_next),
    PREVIOUS(null, android.R.drawable.ic_media_previous);

    public final String alternate;
    public final int icon;

    PipAction(String alternate, int icon) {
        this.alternate = alternate;
        this.icon = icon;
    }
}
