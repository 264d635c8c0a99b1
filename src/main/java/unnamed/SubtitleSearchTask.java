/*
 * Runs a blocking subtitle search for one title id, with season and episode possibly null, and
 * turns any exception into an empty list. Unless the thread was interrupted or the activity is
 * finishing or destroyed, it posts the files to the main thread, together with the progress
 * container, language names and result callback.
 */
package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Searches the subtitle packs of a title off the main thread; DispatchRunnable2 (task 5) hands the files on. */
public final class SubtitleSearchTask implements Runnable {
    public final ProxyHolder client;
    public final int tmdbId;
    public final Integer season;
    public final Integer episode;
    public final NativePlayerActivity activity;
    public final LinearLayout progressContainer;
    public final Map languageNames;
    public final SubtitleResultCallback callback;

    public SubtitleSearchTask(ProxyHolder client, int tmdbId, Integer season, Integer episode, NativePlayerActivity activity,
            LinearLayout progressContainer, Map languageNames, SubtitleResultCallback callback) {
        this.client = client;
        this.tmdbId = tmdbId;
        this.season = season;
        this.episode = episode;
        this.activity = activity;
        this.progressContainer = progressContainer;
        this.languageNames = languageNames;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List files;
        try {
            files = this.client.searchSubtitles(this.tmdbId, this.season, this.episode);
        } catch (Exception e) {
            Log.w("NativePlayerActivity", "Subtitle search failed", e);
            // A failed search is only logged; the empty list still goes through the main-thread
            // step like a real result.
            files = new ArrayList();
        }
        // A newer search interrupts this one; its results are dropped.
        if (Thread.currentThread().isInterrupted() || this.activity.isFinishing() || this.activity.isDestroyed()) {
            // Checked after the search, so a screen that closed while it ran gets no update.
            return;
        }
        this.activity.runOnUiThread(new DispatchRunnable2(this.activity, this.progressContainer, files, this.languageNames, this.callback));
    }
}
