package unnamed;

import android.media.tv.TvContract;
import android.net.Uri;

/**
 * The system's Watch Next programs table.
 */
public final class WatchNextContract {
    public static final Uri contentUri = TvContract.WatchNextPrograms.CONTENT_URI;

    private WatchNextContract() {
    }
}
