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
        // The stable-ids setting can be changed only while no observer is registered.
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
        LinkedHashMap linkedHashMap = episodeBrowserView.episodeCache;
        String optString = ((JSONObject) episodeBrowserView.visibleEpisodes.get(i)).optString("key");
        Object valueOf = linkedHashMap.get(optString);
        if (valueOf == null) {
            // Stable ids are handed out in the order keys are first seen.
            valueOf = Long.valueOf(linkedHashMap.size());
            linkedHashMap.put(optString, valueOf);
        }
        return ((Number) valueOf).longValue();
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
        JSONObject jSONObject = (JSONObject) this.episodeList.visibleEpisodes.get(i);
        TextView vEpisodeTitle = holder.titleView;
        View vRowContent = holder.rowView;
        TextView vPlot = holder.plotView;
        Integer zero = 0;
        String optString = jSONObject.optString("key");
        EpisodeBrowserView self = holder.owner;
        boolean b = w21.b(optString, self.selectedKey);
        boolean optBoolean = jSONObject.optBoolean("watched");
        // An episode counts as revealed once it is watched or its key has been expanded.
        boolean z = optBoolean || self.expandedKeys.contains(optString);
        // The plot of an unwatched episode is blurred as a spoiler.
        boolean z2 = self.blurSpoilers && !z;
        String str = TextConcat.concat("S", StringsKt.padStart(String.valueOf(jSONObject.optInt("season")), 2, '0'), " \u00b7 E", StringsKt.padStart(String.valueOf(jSONObject.optInt("episode")), 2, '0'));
        holder.numberView.setText(str);
        vEpisodeTitle.setText(jSONObject.optString("title"));
        holder.playingIndicator.setVisibility(b ? 0 : 8);
        holder.watchedIndicator.setVisibility(z ? 0 : 8);
        String optString2 = jSONObject.optString("plot");
        // optString turns a JSON null into the text "null", which is treated here as no plot.
        if (w21.b(optString2, "null")) {
            optString2 = null;
        }
        vPlot.setText(optString2 == null ? "" : optString2);
        CharSequence text = vPlot.getText();
        vPlot.setVisibility(text.length() == 0 ? 8 : 0);
        // Layer type 1 is software rendering, which BlurMaskFilter needs in order to draw.
        vPlot.setLayerType(z2 ? 1 : 0, null);
        Paint paint = vPlot.getPaint();
        // The blur radius is 4/13 of the text size, so 26px text gets an 8px radius.
        paint.setMaskFilter(z2 ? new BlurMaskFilter(vPlot.getTextSize() * 4.0f / 13.0f, BlurMaskFilter.Blur.NORMAL) : null);
        // While blurred, the plot is hidden from accessibility, and the row description carries
        // the spoiler notice instead.
        vPlot.setImportantForAccessibility(z2 ? 2 : 0);
        String obj = vEpisodeTitle.getText().toString();
        String playing = b ? self.getContext().getString(R.string.player_episode_playing) : null;
        String watched = z ? self.getContext().getString(R.string.player_episode_watched) : null;
        String obj2;
        if (z2) {
            obj2 = self.getContext().getString(R.string.player_episode_spoiler_hidden);
        } else {
            obj2 = vPlot.getText().toString();
            if (obj2.length() <= 0) {
                obj2 = null;
            }
        }
        vRowContent.setContentDescription(CollectionUtil.joinToString(v9.F0(new String[]{str, obj, playing, watched, obj2}), ". ", null, null, null, 62));
        ImageView coverView = holder.coverView;
        String optString3 = jSONObject.optString("coverUrl");
        // A blank or "null" cover URL becomes null.
        String coverUrl = StringsKt.isBlank(optString3) || optString3.equals("null") ? null : optString3;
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
        if (z2) {
            request.h_2 = ListSupport.toList(v9.K0(new SpoilerBlur[]{SpoilerBlur.INSTANCE}));
        }
        imageLoader.a(request.a());
        vRowContent.setOnClickListener(new EpisodeActionListener(self, 0, optString));
        // Only the first row sends focus up to the season spinner. -1 keeps the default focus
        // search.
        vRowContent.setNextFocusUpId(holder.getPosition() == 0 ? self.seasonSpinner.getId() : -1);
    }
}
