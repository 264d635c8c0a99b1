package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of the episode list; layoutKey is the list's layout key it was last laid out for.
 */
public abstract class EpisodeItemView extends LinearLayout {
    public int layoutKey;

    public EpisodeItemView(Context context) {
        super(context);
    }
}
