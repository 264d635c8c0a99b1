// Stands in for the media library's default track selector: holds the parameters and tells the player when they
// change, so it selects again.
package unnamed;

import android.content.Context;

public final class StreamTrackSelector extends i40 {
    public final Context context;
    public SelectionCommand parameters;
    public ExoPlaybackEngine player;

    public StreamTrackSelector(Context context) {
        this(context, new SelectionCommand(new SelectionOverrideBuilder()));
    }

    public StreamTrackSelector(Context context, SelectionCommand parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public final SelectionOverrideBuilder buildUpon() {
        return new SelectionOverrideBuilder(this.parameters);
    }

    public final void setParameters(SelectionCommand parameters) {
        this.parameters = parameters;
        ExoPlaybackEngine player = this.player;
        if (player != null) {
            player.onSelectionChanged();
        }
    }

    @Override
    public final SelectionOverrideBuilder d() {
        return buildUpon();
    }

    @Override
    public final void m(SelectionCommand parameters) {
        setParameters(parameters);
    }
}
