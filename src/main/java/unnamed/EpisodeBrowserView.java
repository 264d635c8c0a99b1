/*
 * Builds a vertical episode panel entirely in code: a header with a title and close button, a
 * season spinner, and a list showing only the chosen season's episodes. An empty-state area is
 * stacked over the list in the same space. The constructor derives the season list and the
 * selected episode from the JSON episodes, wires the views, then picks an initial season; that
 * runs filterBySeason, which fills visibleEpisodes and scrolls to the selected key.
 * updateVisibility replaces the spinner and list with a progress bar or message when there are no
 * episodes. updateFocusChain links D-pad focus between the spinner and close button and runs again
 * when the layout direction changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.EpisodeBrowserPanel$5$1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class EpisodeBrowserView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public final EpisodeRecyclerView episodeList;
    public final FrameLayout emptyContainer;
    public final Spinner seasonSpinner;
    /**
     * This key is compared with each episode's "key" string, both when finding selectedEpisode and
     * when choosing the scroll target.
     */
    public final String selectedKey;
    public final boolean focusOnStart;
    public final StartUrlHandler listener;
    public final LinkedHashMap episodeCache;
    public boolean loading;
    public boolean blurSpoilers;
    public final JSONObject selectedEpisode;
    public final ImageButton closeButton;
    public List episodes;
    public List seasons;
    /**
     * Starts as an empty list and is replaced by each filterBySeason call with the chosen season's
     * episodes, sorted.
     */
    public List visibleEpisodes;
    public Set expandedKeys;

    public EpisodeBrowserView(Context context, List episodes, String selectedKey,
                              boolean blurSpoilers, sk2 expandedKeys, boolean loading,
                              boolean focusOnStart, SwitchThunk onDismiss,
                              StartUrlHandler listener) {
        super(context);
        this.episodes = episodes;
        this.selectedKey = selectedKey;
        this.blurSpoilers = blurSpoilers;
        this.expandedKeys = expandedKeys;
        this.loading = loading;
        this.focusOnStart = focusOnStart;
        this.listener = listener;

        // Collects each episode's "season" int; optInt yields 0 when the field is missing, so such
        // episodes fall under season 0.
        List seasonsList = new ArrayList(CollectionHelper.n0(episodes));
        Iterator iter = episodes.iterator();
        while (iter.hasNext()) {
            seasonsList.add(((JSONObject) iter.next()).optInt("season"));
        }
        this.seasons = CollectionUtil.F0(CollectionUtil.K0(CollectionUtil.N0(seasonsList)));

        // Takes the first episode whose key equals selectedKey; selected stays null when no key
        // matches.
        JSONObject selected = null;
        Iterator iter2 = episodes.iterator();
        while (iter2.hasNext()) {
            JSONObject ep = (JSONObject) iter2.next();
            if (Intrinsics.areEqual(ep.optString("key"), selectedKey)) {
                selected = ep;
                break;
            }
        }
        this.selectedEpisode = selected;

        // Mode 1 is Spinner.MODE_DROPDOWN, which is the mode that uses the popup background set
        // below.
        this.seasonSpinner = new Spinner(context, 1);
        this.episodeList = new EpisodeRecyclerView(this, context);
        this.emptyContainer = new FrameLayout(context);
        this.visibleEpisodes = EmptyList.INSTANCE;
        this.episodeCache = new LinkedHashMap();

        setOrientation(VERTICAL);
        setPadding(dp(12), dp(8), dp(12), dp(8));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);

        TextView title = new TextView(context);
        title.setText(context.getString(R.string.player_episodes));
        title.setTextSize(20f);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(dp(8), 0, 0, 0);
        // Zero width with weight 1 gives the title all the header width the close button does not
        // use.
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ImageButton closeBtn = new ImageButton(context);
        closeBtn.setId(View.generateViewId());
        closeBtn.setImageResource(R.drawable.ic_close);
        closeBtn.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        closeBtn.setContentDescription(context.getString(R.string.mini_player_close));
        closeBtn.setBackground(createFocusSelector(false));
        int pad14 = dp(14);
        closeBtn.setPadding(pad14, pad14, pad14, pad14);
        closeBtn.setOnClickListener(new SpinnerOpenListener(0, onDismiss));
        closeBtn.setOnKeyListener(new DpadKeyListener(closeBtn, this, 0));
        this.closeButton = closeBtn;
        header.addView(this.closeButton, new LayoutParams(dp(48), dp(48)));
        addView(header);

        this.seasonSpinner.setId(View.generateViewId());
        this.seasonSpinner.setMinimumHeight(dp(48));
        this.seasonSpinner.setContentDescription(context.getString(R.string.player_season_selector));

        // mutate() gives this spinner's default background its own state, so tinting it white does
        // not affect other views that share that drawable. It is then layered over the focus
        // selector.
        Drawable popupBg = this.seasonSpinner.getBackground().mutate();
        popupBg.setTint(Color.WHITE);
        Drawable[] spinnerLayers = new Drawable[]{createFocusSelector(false), popupBg};
        this.seasonSpinner.setBackground(new LayerDrawable(spinnerLayers));
        this.seasonSpinner.setPopupBackgroundDrawable(createRoundedBackground(this, -14408660));

        // Builds one label per season in the same order as seasons, so a spinner position doubles
        // as an index into seasons.
        List seasonNames = new ArrayList(CollectionHelper.n0(this.seasons));
        Iterator iter3 = this.seasons.iterator();
        while (iter3.hasNext()) {
            seasonNames.add(context.getString(R.string.player_season,
                    ((Number) iter3.next()).intValue()));
        }
        ArrayList seasonNamesList = new ArrayList(seasonNames);
        SeasonSpinnerAdapter spinnerAdapter = new SeasonSpinnerAdapter(context, this, seasonNamesList);
        this.seasonSpinner.setAdapter(spinnerAdapter);
        this.seasonSpinner.setOnKeyListener(new DpadKeyListener(this.seasonSpinner, this, 1));
        // The width of -2 is WRAP_CONTENT and the height is a fixed 48dp.
        LayoutParams spinnerParams = new LayoutParams(-2, dp(48));
        spinnerParams.bottomMargin = dp(8);
        addView(this.seasonSpinner, spinnerParams);

        LinearLayoutManager layoutManager = new EpisodeBrowserPanel$5$1(this);
        this.episodeList.setLayoutManager(layoutManager);
        this.episodeList.setAdapter(new EpisodeListAdapter(this));
        this.episodeList.setClipToPadding(false);
        this.episodeList.setPadding(0, 0, 0, dp(8));

        FrameLayout listContainer = new FrameLayout(context);
        listContainer.addView(this.episodeList, new FrameLayout.LayoutParams(-1, -1));
        listContainer.addView(this.emptyContainer, new FrameLayout.LayoutParams(-1, -1));
        // Zero height with weight 1 gives the frame all the height left below the header and
        // spinner. Both children fill that frame, so the empty container overlays the list.
        addView(listContainer, new LayoutParams(-1, 0, 1f));

        this.seasonSpinner.setOnItemSelectedListener(new SelectionListener(0, this));

        // The initial season is the selected episode's season if there is one, otherwise the value
        // CollectionUtil.w0 returns for seasons. When that is null, nothing is selected or
        // filtered.
        Integer initialSeason;
        if (this.selectedEpisode != null) {
            initialSeason = this.selectedEpisode.optInt("season");
        } else {
            initialSeason = (Integer) CollectionUtil.w0(this.seasons);
        }

        if (initialSeason != null) {
            // indexOf maps the season to its spinner position. For example, with seasons [1, 2, 3]
            // and selected season 2, position 1 is selected.
            this.seasonSpinner.setSelection(this.seasons.indexOf(initialSeason));
            filterBySeason(initialSeason);
        }

        // Runs after every view is built, so updateFocusChain sees closeButton already set.
        updateVisibility();
        if (this.focusOnStart) {
            this.seasonSpinner.requestFocus();
        }
    }

    /**
     * Produces a 10dp corner radius with the given fill and a 1dp transparent stroke.
     * createFocusSelector swaps that stroke for a 2dp white border on its focused and selected
     * states.
     */
    public static GradientDrawable createRoundedBackground(EpisodeBrowserView view, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(view.dp(10));
        bg.setColor(color);
        bg.setStroke(view.dp(1), Color.TRANSPARENT);
        return bg;
    }

    /**
     * Converts dp to pixels by screen density and truncates the result. For example, 12 at density
     * 2.75 gives 33, and 14 gives 38.
     */
    public final int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return (int)(value * density);
    }

    public final int dpToPx(int value) {
        return dp(value);
    }

    /**
     * Plain colour used while an episode cover loads or when it fails.
     */
    public static ColorDrawable colorDrawable(EpisodeBrowserView view, int color) {
        return new ColorDrawable(color);
    }

    /**
     * StateListDrawable uses the first state set that matches, so the order matters: focused, then
     * selected when withChecked is true, then pressed, and finally the empty set as a transparent
     * fallback. A view that is both focused and pressed therefore shows the white focus border.
     */
    public final StateListDrawable createFocusSelector(boolean withChecked) {
        StateListDrawable selector = new StateListDrawable();
        int normalColor = -13290177;

        int[] focusedState = {android.R.attr.state_focused};
        GradientDrawable focusedBg = createRoundedBackground(this, normalColor);
        focusedBg.setStroke(dp(2), Color.WHITE);
        selector.addState(focusedState, focusedBg);

        if (withChecked) {
            int[] checkedState = {android.R.attr.state_selected};
            GradientDrawable checkedBg = createRoundedBackground(this, normalColor);
            checkedBg.setStroke(dp(2), Color.WHITE);
            selector.addState(checkedState, checkedBg);
        }

        selector.addState(new int[]{android.R.attr.state_pressed}, createRoundedBackground(this, normalColor));
        selector.addState(new int[]{}, createRoundedBackground(this, Color.TRANSPARENT));

        return selector;
    }

    /**
     * Keeps the episodes whose "season" equals the argument, sorts them, and tells the adapter to
     * rebind. It then scrolls so the selectedKey episode sits at the top, or to position 0 when
     * that episode is not in this season.
     */
    public final void filterBySeason(int season) {
        List filtered = new ArrayList();
        Iterator iter = this.episodes.iterator();
        while (iter.hasNext()) {
            JSONObject ep = (JSONObject) iter.next();
            if (ep.optInt("season") == season) {
                filtered.add(ep);
            }
        }

        this.visibleEpisodes = CollectionUtil.G0(filtered,
                new SortComparator(5));

        ListAdapterBase adapter = this.episodeList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // -1 means no match. For example, visible keys [a, b, c] with selectedKey b give index 1.
        int selectedIdx = -1;
        Iterator iter2 = this.visibleEpisodes.iterator();
        int idx = 0;
        while (true) {
            if (!iter2.hasNext()) {
                break;
            }
            JSONObject ep = (JSONObject) iter2.next();
            if (Intrinsics.areEqual(ep.optString("key"), this.selectedKey)) {
                selectedIdx = idx;
                break;
            }
            idx++;
        }

        RecyclerLayoutManager manager = (RecyclerLayoutManager) this.episodeList.getLayoutManager();
        // An offset of 0 aligns the target item with the list's top edge.
        int scrollTo = selectedIdx >= 0 ? selectedIdx : 0;
        ((LinearLayoutManager) manager).scrollToPositionWithOffset(scrollTo, 0);
    }

    /**
     * The spinner and list are shown only when there are episodes; otherwise the empty container
     * is shown instead. The focus links are refreshed here because the close button's targets
     * depend on whether the list is empty.
     */
    public final void updateVisibility() {
        boolean empty = this.episodes.isEmpty();
        this.seasonSpinner.setVisibility(empty ? View.GONE : View.VISIBLE);
        this.episodeList.setVisibility(empty ? View.GONE : View.VISIBLE);
        this.emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        updateFocusChain();

        // The container is cleared on every call so repeated calls do not stack indicators. It
        // only gets new content when episodes is empty.
        this.emptyContainer.removeAllViews();
        if (!empty) return;

        // While loading, a centered 40dp ProgressBar is shown in place of the empty message.
        if (this.loading) {
            ProgressBar spinner = new ProgressBar(getContext());
            FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER);
            this.emptyContainer.addView(spinner, spinnerParams);
            return;
        }

        TextView emptyText = new TextView(getContext());
        emptyText.setText(emptyText.getContext().getString(R.string.player_episodes_empty));
        emptyText.setTextSize(15f);
        emptyText.setTextColor(-3552814);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(dp(12), 0, dp(12), 0);
        this.emptyContainer.addView(emptyText, new FrameLayout.LayoutParams(
                -1, -2, Gravity.CENTER));
    }

    /**
     * In LTR the spinner moves up and right to the close button and left to itself; RTL mirrors
     * the sideways moves. The close button moves up to itself. It moves down to the spinner, and
     * sideways toward it on the spinner's side, only when episodes exist. Otherwise it points to
     * itself, so focus never moves to the hidden spinner.
     */
    public final void updateFocusChain() {
        // Can run from the super constructor, before the close button exists.
        if (this.closeButton == null) return;
        // A direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = getLayoutDirection() == 1;
        ImageButton btn = this.closeButton;
        if (btn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        int btnId = btn.getId();
        this.seasonSpinner.setNextFocusUpId(btnId);

        Spinner spinner = this.seasonSpinner;
        int leftTarget;
        if (isRtl) {
            leftTarget = btn.getId();
        } else {
            leftTarget = spinner.getId();
        }
        spinner.setNextFocusLeftId(leftTarget);
        int rightTarget;
        if (isRtl) {
            rightTarget = spinner.getId();
        } else {
            rightTarget = btn.getId();
        }
        spinner.setNextFocusRightId(rightTarget);

        if (btn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        ImageButton btn2 = this.closeButton;
        if (btn2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        int selfId = btn2.getId();
        btn2.setNextFocusUpId(selfId);

        ImageButton btn3 = this.closeButton;
        if (btn3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        Spinner spinner2 = this.seasonSpinner;
        int downTarget = this.episodes.isEmpty() ? btn3.getId() : spinner2.getId();
        btn3.setNextFocusDownId(downTarget);

        ImageButton btn4 = this.closeButton;
        if (btn4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
        Spinner spinner3 = this.seasonSpinner;
        int leftFocus;
        if (isRtl || this.episodes.isEmpty()) {
            leftFocus = btn4.getId();
        } else {
            leftFocus = spinner3.getId();
        }
        btn4.setNextFocusLeftId(leftFocus);
        int rightFocus;
        if (isRtl && !this.episodes.isEmpty()) {
            rightFocus = spinner3.getId();
        } else {
            rightFocus = btn4.getId();
        }
        btn4.setNextFocusRightId(rightFocus);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // The left and right targets depend on layout direction, so they are rebuilt whenever the
        // direction changes.
        super.onRtlPropertiesChanged(layoutDirection);
        updateFocusChain();
    }
}
