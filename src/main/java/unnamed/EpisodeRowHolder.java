/*
 * Holds one episode row together with its cover, number, title, plot, playing indicator and
 * watched indicator views. It reads each of them once from the RowContentView, so the browser's
 * binding code can reach them directly without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class EpisodeRowHolder extends ItemViewHolder {
    public final EpisodeBrowserView owner;
    public final View rowView;
    public final ImageView coverView;
    public final TextView numberView;
    public final View playingIndicator;
    public final View watchedIndicator;
    public final TextView titleView;
    public final TextView plotView;

    public EpisodeRowHolder(EpisodeBrowserView owner, RowContentView row) {
        super(row);
        this.owner = owner;
        this.rowView = row;
        this.coverView = row.coverView;
        this.numberView = row.numberView;
        this.playingIndicator = row.playingIndicator;
        this.watchedIndicator = row.watchedIndicator;
        this.titleView = row.titleView;
        this.plotView = row.plotView;
    }
}
