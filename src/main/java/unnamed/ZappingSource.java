package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads zapping data from the local channel database off the main thread; results and retries go
 * back through post().
 */
public final class ZappingSource {
    public final LocalChannelDb channelDb;
    public final Collection sourceIds;
    public final Set hiddenCategories;
    public final Handler mainHandler;
    /** Channels of each category already read from the database, by category id. */
    public final Map channelCache = new ConcurrentHashMap();
    /** Whether a category read keeps favourites only. */
    public boolean loadOptions;

    public ZappingSource(LocalChannelDb channelDb, Collection sourceIds, Set hiddenCategories) {
        this.channelDb = channelDb;
        this.sourceIds = sourceIds;
        this.hiddenCategories = hiddenCategories;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void post(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    public final void store(String categoryId, List channels) {
        this.channelCache.put(categoryId, channels);
    }

    /**
     * The other variants of a channel (same group in the enabled sources); an empty list when there
     * is no choice. onFailure is used when the database cannot be read.
     */
    public final void getQualityVariants(String channelId, TaskCallback onResult, TaskCallback onFailure) {
        AppExecutors.background.execute(new DispatchRunnable2(this, this.channelDb, channelId, onResult, onFailure, 8));
    }
}
