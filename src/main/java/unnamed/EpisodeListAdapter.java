/*
 * Feeds the episode rows of an EpisodeBrowserView to a recycler list, reading each row from the
 * view's visibleEpisodes JSON list. Row ids come from the view's episodeCache, so a key keeps one
 * id across rebinds. Binding fills the number, title, indicators and plot, and blurs the plot and
 * cover of unrevealed episodes when spoiler blurring is on. It also builds a spoken description
 * for the whole row and starts the cover image load.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.dorromex.R;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class EpisodeListAdapter extends ListAdapterBase {
    public final EpisodeBrowserView episodeList;

    public EpisodeListAdapter(EpisodeBrowserView episodeBrowserView) {
        this.episodeList = episodeBrowserView;
        // Stable ids can only be switched while no observer is registered, so this check comes
        // before setHasStableIds.
        if (observable.hasObservers()) {
            Checks.invalidState("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            throw null;
        }
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.episodeList.visibleEpisodes.size();
    }

    @Override
    public long getItemId(int i) {
        EpisodeBrowserView episodeBrowserView = this.episodeList;
        LinkedHashMap idsByKey = episodeBrowserView.episodeCache;
        String key = ((JSONObject) episodeBrowserView.visibleEpisodes.get(i)).optString("key");
        Object id = idsByKey.get(key);
        if (id == null) {
            // Stable ids are handed out in the order keys are first seen.
            id = Long.valueOf(idsByKey.size());
            idsByKey.put(key, id);
        }
        return ((Number) id).longValue();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeBrowserView episodeBrowserView = this.episodeList;
        Context context = episodeBrowserView.getContext();
        RowContentView rowContentView = new RowContentView(episodeBrowserView, context);
        return new EpisodeRowHolder(episodeBrowserView, rowContentView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder rowHolder, int i) {
        EpisodeRowHolder holder = (EpisodeRowHolder) rowHolder;
        JSONObject episode = (JSONObject) this.episodeList.visibleEpisodes.get(i);
        TextView vEpisodeTitle = holder.titleView;
        View vRowContent = holder.rowView;
        TextView vPlot = holder.plotView;
        Integer zero = 0;
        String key = episode.optString("key");
        EpisodeBrowserView self = holder.owner;
        boolean isPlaying = w21.b(key, self.selectedKey);
        boolean isWatched = episode.optBoolean("watched");
        // A row counts as revealed when the episode is watched or its key is in expandedKeys;
        // revealed rows show the watched indicator and are never blurred.
        boolean revealed = isWatched || self.expandedKeys.contains(key);
        // The plot of an unwatched episode is blurred as a spoiler.
        boolean blurred = self.blurSpoilers && !revealed;
        // Season and episode are zero-padded to at least two digits: season 1, episode 5 gives
        // "S01 · E05", while season 123 stays "S123".
        String number = TextConcat.concat("S", StringsKt.padStart(String.valueOf(episode.optInt("season")), 2, '0'), " \u00b7 E", StringsKt.padStart(String.valueOf(episode.optInt("episode")), 2, '0'));
        holder.numberView.setText(number);
        vEpisodeTitle.setText(episode.optString("title"));
        holder.playingIndicator.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        holder.watchedIndicator.setVisibility(revealed ? View.VISIBLE : View.GONE);
        String plot = episode.optString("plot");
        // optString returns the text "null" for a JSON null, so that text is treated as no plot,
        // and an empty plot hides the view.
        if (w21.b(plot, "null")) {
            plot = null;
        }
        vPlot.setText(plot == null ? "" : plot);
        CharSequence text = vPlot.getText();
        vPlot.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        // BlurMaskFilter draws only with software rendering.
        vPlot.setLayerType(blurred ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, null);
        Paint paint = vPlot.getPaint();
        // The blur radius scales with text size: 26 px text gives 26 × 4 / 13 = 8 px.
        paint.setMaskFilter(blurred ? new BlurMaskFilter(vPlot.getTextSize() * 4.0f / 13.0f, BlurMaskFilter.Blur.NORMAL) : null);
        // The blurred plot is hidden from accessibility, and the row's description says that the
        // spoiler is hidden in its place.
        vPlot.setImportantForAccessibility(blurred ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        String title = vEpisodeTitle.getText().toString();
        String playing = isPlaying ? self.getContext().getString(R.string.player_episode_playing) : null;
        String watched = revealed ? self.getContext().getString(R.string.player_episode_watched) : null;
        String plotDescription;
        if (blurred) {
            plotDescription = self.getContext().getString(R.string.player_episode_spoiler_hidden);
        } else {
            plotDescription = vPlot.getText().toString();
            if (plotDescription.length() <= 0) {
                plotDescription = null;
            }
        }
        // The row description joins the number, title, playing and watched labels and plot text
        // with ". "; the labels and plot are null when they do not apply.
        vRowContent.setContentDescription(CollectionUtil.joinToString(v9.F0(new String[]{number, title, playing, watched, plotDescription}), ". ", null, null, null, 62));
        ImageView coverView = holder.coverView;
        String rawCoverUrl = episode.optString("coverUrl");
        // A blank cover URL, or the text "null", is passed to the request as a null URL.
        String coverUrl = StringsKt.isBlank(rawCoverUrl) || rawCoverUrl.equals("null") ? null : rawCoverUrl;
        e92 imageLoader = k82.i(coverView.getContext());
        p01 request = new p01(coverView.getContext());
        request.e = coverUrl;
        request.b(coverView);
        int width = self.dpToPx(800);
        int height = self.dpToPx(450);
        no2 size = new no2(new e60(width), new e60(height));
        request.o = new k92(size);
        request.q = null;
        request.p = null;
        request.r = null;
        request.m = EpisodeBrowserView.colorDrawable(self, -13355971);
        request.a = zero;
        request.n = EpisodeBrowserView.colorDrawable(self, -13355971);
        request.b = zero;
        // When blurred, the cover also gets the SpoilerBlur transformation, so image and plot are
        // hidden together.
        if (blurred) {
            request.h_2 = ListSupport.toList(v9.K0(new SpoilerBlur[]{SpoilerBlur.INSTANCE}));
        }
        imageLoader.a(request.a());
        vRowContent.setOnClickListener(new EpisodeActionListener(self, 0, key));
        // Only the first row sends upward focus to the season spinner; other rows pass -1,
        // View.NO_ID, which leaves the default focus search.
        vRowContent.setNextFocusUpId(holder.getPosition() == 0 ? self.seasonSpinner.getId() : -1);
    }
}
