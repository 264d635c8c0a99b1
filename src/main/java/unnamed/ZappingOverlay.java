/*
 * Builds, entirely in code, a full-screen overlay with three weighted columns: a channel list, a
 * program schedule list, and an info card for one program. open makes it visible with a loading
 * text and resets selection state. Up and down keys then either move selectedIndex or, while no
 * index exists, are queued in pendingMoves. commitSelection refreshes the info card, notifies the
 * listener and scrolls the channel list. It also registers a one-shot layout listener whose (view,
 * listener) pair goes into pendingListeners. clearPendingListeners, also run when the view is
 * detached, unregisters any of those listeners that have not fired yet.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ZappingOverlay extends FrameLayout {
    /**
     * When null, selection changes and the Back key are not reported anywhere. The key is still
     * consumed.
     */
    public ZappingListener listener;
    public final RecyclerView channelRecycler;
    public final RecyclerView scheduleRecycler;
    public TextView placeholderView;
    public final ZappingAdapter channelAdapter;
    public final ZappingScheduleAdapter scheduleAdapter;
    public final FrameLayout channelListContainer;
    public final FrameLayout scheduleContainer;
    public final FrameLayout infoCardContainer;
    public final TextView infoTimeRange;
    public final TextView infoCategory;
    public final TextView infoTitleDuration;
    public final TextView infoDescription;
    public final ImageView infoPoster;
    /**
     * Formats both ends of the info card's time range as 24-hour hour:minute in the default
     * locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    // (view, layout listener) pairs still registered on a view tree observer
    public final ArrayList pendingListeners = new ArrayList();
    /**
     * Set in open. Arrow and confirm keys are handled only while this is true.
     */
    public boolean isActive;
    /**
     * Null until a channel index is set. While it is null, arrow presses are queued instead of
     * moving the selection.
     */
    public Integer selectedIndex;
    // up/down moves received before a channel was selected
    public final ArrayList pendingMoves = new ArrayList();
    /**
     * Set by Enter or D-pad centre. After that, arrow keys are swallowed without moving. open
     * clears it again.
     */
    public boolean selectionMade;
    /**
     * Created lazily by showLoading and reused on later calls.
     */
    public TextView loadingView;

    public ZappingOverlay(NativePlayerActivity context) {
        super(context);
        this.channelAdapter = new ZappingAdapter(
                new ChannelListener(this, 0),
                new ChannelListener(this, 1),
                new ZappingController(this, 0)
        );
        this.scheduleAdapter = new ZappingScheduleAdapter(
                new ChannelListener(this, 2),
                new ZappingController(this, 1),
                new ChannelListener(this, 3),
                new ChannelListener(this, 4)
        );
        // Transparent background. The gradient is drawn by the inner row instead.
        setBackgroundColor(0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // FOCUS_AFTER_DESCENDANTS while hidden. open switches this to blocking.
        setDescendantFocusability(262144);
        // Starts GONE, and open makes it VISIBLE.
        setVisibility(8);
        // Sizes below are dp × density, truncated to int. At density 2.0, for example, 16 dp
        // becomes 32 px and 12 dp becomes 24 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout outerRow = new LinearLayout(getContext());
        outerRow.setOrientation(0);
        int outerPadding = (int) (16.0f * density);
        int verticalPadding = (int) (12.0f * density);
        outerRow.setPadding(outerPadding, verticalPadding, outerPadding, verticalPadding);
        // The gradient runs right to left when the layout direction is RTL (value 1), and left to
        // right otherwise, so it always follows the reading direction.
        outerRow.setBackground(new GradientDrawable(outerRow.getResources().getConfiguration().getLayoutDirection() == 1 ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-233760733, -485418973, -888072157}));
        this.channelListContainer = new FrameLayout(getContext());
        RecyclerView channelRecyclerView = new RecyclerView(getContext());
        channelRecyclerView.getContext();
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        channelRecyclerView.setAdapter(this.channelAdapter);
        channelRecyclerView.setHasFixedSize(true);
        // A null item animator turns off change animations, so rebinding rows does not flash.
        channelRecyclerView.setItemAnimator(null);
        // The list itself takes no focus. Focus goes to rows through scrollAndFocus.
        channelRecyclerView.setFocusable(false);
        channelRecyclerView.setDescendantFocusability(262144);
        channelRecyclerView.setVisibility(8);
        this.channelRecycler = channelRecyclerView;
        getChannelListContainer().addView(this.channelRecycler, new FrameLayout.LayoutParams(-1, -1));
        // Width 0 plus a weight splits the space left after padding and margins. With weights 32,
        // 36 and 32, the channel, schedule and info columns get 32%, 36% and 32%.
        LinearLayout.LayoutParams channelLp = new LinearLayout.LayoutParams(0, -1, 32.0f);
        int smallGap = (int) (8.0f * density);
        channelLp.setMarginEnd(smallGap);
        outerRow.addView(getChannelListContainer(), channelLp);
        this.scheduleContainer = new FrameLayout(getContext());
        RecyclerView scheduleRecyclerView = new RecyclerView(getContext());
        scheduleRecyclerView.getContext();
        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        scheduleRecyclerView.setAdapter(this.scheduleAdapter);
        scheduleRecyclerView.setHasFixedSize(true);
        scheduleRecyclerView.setItemAnimator(null);
        scheduleRecyclerView.setFocusable(false);
        scheduleRecyclerView.setDescendantFocusability(262144);
        scheduleRecyclerView.setVisibility(8);
        this.scheduleRecycler = scheduleRecyclerView;
        getScheduleContainer().addView(this.scheduleRecycler, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout.LayoutParams scheduleLp = new LinearLayout.LayoutParams(0, -1, 36.0f);
        scheduleLp.setMarginStart(smallGap);
        scheduleLp.setMarginEnd(smallGap);
        outerRow.addView(getScheduleContainer(), scheduleLp);
        FrameLayout infoFrame = new FrameLayout(getContext());
        int infoPadding = (int) (10.0f * density);
        infoFrame.setPadding(verticalPadding, infoPadding, smallGap, infoPadding);
        this.infoCardContainer = infoFrame;
        LinearLayout infoContainer = new LinearLayout(getContext());
        infoContainer.setOrientation(1);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clipping to the outline lets the rounded rectangle behind the image also round the
        // image's corners.
        imageView.setClipToOutline(true);
        GradientDrawable posterBg = new GradientDrawable();
        // Shape 0 is a rectangle, and its corners get the same radius as the 8 dp gap.
        posterBg.setShape(0);
        posterBg.setColor(Color.parseColor("#22FFFFFF"));
        posterBg.setCornerRadius((float) smallGap);
        imageView.setBackground(posterBg);
        // INVISIBLE rather than GONE, so the poster keeps its 180 dp slot until a program arrives.
        imageView.setVisibility(4);
        this.infoPoster = imageView;
        infoContainer.addView(this.infoPoster, new LinearLayout.LayoutParams(-1, (int) (density * 180.0f)));
        TextView timeView = new TextView(getContext());
        timeView.setTextSize(13.0f);
        timeView.setTextColor(Color.parseColor("#BCFFFFFF"));
        timeView.setVisibility(4);
        this.infoTimeRange = timeView;
        LinearLayout.LayoutParams timeLp = new LinearLayout.LayoutParams(-1, -2);
        timeLp.topMargin = outerPadding;
        infoContainer.addView(this.infoTimeRange, timeLp);
        TextView categoryView = new TextView(getContext());
        categoryView.setTextSize(12.0f);
        categoryView.setTextColor(Color.parseColor("#BCFFFFFF"));
        categoryView.setMaxLines(1);
        categoryView.setEllipsize(TextUtils.TruncateAt.END);
        categoryView.setVisibility(4);
        this.infoCategory = categoryView;
        LinearLayout.LayoutParams categoryLp = new LinearLayout.LayoutParams(-1, -2);
        categoryLp.topMargin = (int) (4.0f * density);
        infoContainer.addView(this.infoCategory, categoryLp);
        TextView titleView = new TextView(getContext());
        titleView.setTextSize(21.0f);
        titleView.setTextColor(-1);
        // Style 1 makes the title bold while keeping the current font family.
        titleView.setTypeface(titleView.getTypeface(), 1);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setVisibility(4);
        this.infoTitleDuration = titleView;
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-1, -2);
        // The title reuses the category's 4 dp top margin.
        titleLp.topMargin = categoryLp.topMargin;
        infoContainer.addView(this.infoTitleDuration, titleLp);
        TextView descriptionView = new TextView(getContext());
        descriptionView.setTextSize(14.0f);
        descriptionView.setTextColor(-1);
        descriptionView.setMaxLines(6);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setVisibility(4);
        this.infoDescription = descriptionView;
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(-1, -2);
        descLp.topMargin = verticalPadding;
        infoContainer.addView(this.infoDescription, descLp);
        getInfoCardContainer().addView(infoContainer, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(0, -1, 32.0f);
        infoLp.setMarginStart(smallGap);
        outerRow.addView(getInfoCardContainer(), infoLp);
        addView(outerRow, new FrameLayout.LayoutParams(-1, -1));
    }

    public final FrameLayout getInfoCardContainer() {
        return this.infoCardContainer;
    }

    public final FrameLayout getChannelListContainer() {
        return this.channelListContainer;
    }

    public final FrameLayout getScheduleContainer() {
        return this.scheduleContainer;
    }

    public final ZappingListener getListener() {
        return this.listener;
    }

    public final void setListener(ZappingListener listener) {
        this.listener = listener;
    }

    /**
     * Removes each stored listener from the observer of the view it was paired with, then empties
     * the list, so no stale follow-up runs later.
     */
    public final void clearPendingListeners() {
        ArrayList arrayList = this.pendingListeners;
        for (zx1 pair : (ArrayList<zx1>) arrayList) {
            ((View) pair.q).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) pair.r);
        }
        arrayList.clear();
    }

    /**
     * Resets the schedule adapter with a null channel id and hides the list. The placeholder is
     * hidden only when one has been set.
     */
    public final void clearSchedule() {
        this.scheduleAdapter.setSchedule(null, ga0.q);
        this.scheduleRecycler.setVisibility(8);
        TextView textView = this.placeholderView;
        if (textView != null) {
            textView.setVisibility(8);
        }
    }

    /**
     * Opens the overlay fresh: the selection is cleared, queued moves are dropped, and the channel
     * list stays hidden behind the loading text.
     */
    public final void open() {
        try {
            // Already VISIBLE means already open. Returning early keeps the current selection and
            // queued moves intact.
            if (getVisibility() == 0) {
                return;
            }
            this.isActive = true;
            this.selectedIndex = null;
            this.pendingMoves.clear();
            this.selectionMade = false;
            this.channelRecycler.setVisibility(8);
            showLoading();
            TextView textView = this.placeholderView;
            if (textView != null) {
                textView.setVisibility(8);
            }
            // Switches to FOCUS_BLOCK_DESCENDANTS, so the following requestFocus keeps focus on
            // the overlay and dispatchKeyEvent sees the arrow keys.
            setDescendantFocusability(393216);
            setVisibility(0);
            requestFocus();
        } catch (Throwable e) {
            Log.e("ZappingOverlay", "open crashed", e);
            throw e;
        }
    }

    /**
     * Shows a schedule for channelId. An empty list hides the schedule, and a non-empty one is
     * scrolled to the index from findCurrentIndex.
     */
    public final void submitSchedule(String channelId, List list) {
        Log.d("ZappingOverlay", "submitSchedule: " + list.size() + " programs");
        this.scheduleAdapter.setSchedule(channelId, list);
        TextView textView = this.placeholderView;
        if (textView != null) {
            textView.setVisibility(8);
        }
        RecyclerView recyclerView = this.scheduleRecycler;
        if (list.isEmpty()) {
            recyclerView.setVisibility(8);
            return;
        }
        recyclerView.setVisibility(0);
        int currentIndex = ZappingScheduleAdapter.findCurrentIndex(this.scheduleAdapter);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // The index is placed one third of the way down. For example, a height of 600 gives an
        // offset of 200. getHeight comes from the last layout, so a list that has never been laid
        // out gets offset 0.
        linearLayoutManager.scrollToPositionWithOffset(currentIndex, recyclerView.getHeight() / 3);
    }

    public final void updateInfoCard(ZappingProgram program) {
        DateFormat format = this.timeFormat;
        TextView descriptionView = this.infoDescription;
        TextView titleView = this.infoTitleDuration;
        TextView categoryView = this.infoCategory;
        TextView timeRangeView = this.infoTimeRange;
        ImageView posterView = this.infoPoster;
        try {
            // A null program hides all five views with INVISIBLE, which keeps their space so the
            // column does not reflow. Blank fields further down use GONE instead.
            if (program == null) {
                posterView.setVisibility(4);
                timeRangeView.setVisibility(4);
                categoryView.setVisibility(4);
                titleView.setVisibility(4);
                descriptionView.setVisibility(4);
                return;
            }
            String description = program.description;
            String category = program.category;
            long startMs = program.startMs;
            long endMs = program.endMs;
            // Integer division truncates the duration. For example, 10:00 to 10:45:30 is 2,730,000
            // ms, which gives 45 minutes. An end before the start is clamped to 0.
            long minutes = (endMs - startMs) / 60000;
            if (minutes < 0) {
                minutes = 0;
            }
            String start = format.format(new Date(startMs));
            String end = format.format(new Date(endMs));
            // Produces text such as "20:00 – 21:30  ·  90 min".
            timeRangeView.setText(start + " – " + end + "  ·  " + minutes + " min");
            categoryView.setText(category == null ? "" : category);
            titleView.setText(program.title);
            descriptionView.setText(description != null ? description : "");
            timeRangeView.setVisibility(0);
            // Category and description are collapsed (GONE) when they are null or blank.
            categoryView.setVisibility((category != null && !StringsKt.isBlank(category)) ? 0 : 8);
            titleView.setVisibility(0);
            descriptionView.setVisibility((description != null && !StringsKt.isBlank(description)) ? 0 : 8);
            String iconUrl = program.iconUrl;
            // With a non-blank URL, the poster is shown. The URL and posterView go into a p01,
            // whose built result is handed to the object returned by k82.i.
            if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
                posterView.setVisibility(0);
                e92 imageLoader = k82.i(posterView.getContext());
                p01 requestBuilder = new p01(posterView.getContext());
                requestBuilder.e = iconUrl;
                requestBuilder.b(posterView);
                imageLoader.a(requestBuilder.a());
                return;
            }
            // With no icon, the poster collapses and the text moves up into its space.
            posterView.setVisibility(8);
        } catch (Throwable e) {
            Log.e("ZappingOverlay", "updateInfoCard crashed", e);
            throw e;
        }
    }

    /**
     * Fills the info card for channel i, but only with a program that is airing at the moment of
     * the call.
     */
    public final void showCurrentProgram(int i) {
        // A null channel from up.x0 leaves currentProgram null, which clears the card.
        ZappingChannel channel = (ZappingChannel) up.x0(i, this.channelAdapter.items);
        ZappingProgram currentProgram = null;
        ZappingProgram program = channel != null ? channel.program : null;
        if (program != null) {
            long startMs = program.startMs;
            long endMs = program.endMs;
            long currentTimeMillis = System.currentTimeMillis();
            // only show the program that is airing right now
            if (startMs <= currentTimeMillis && currentTimeMillis < endMs) {
                currentProgram = program;
            }
        }
        // The start time is inclusive and the end exclusive, so a program whose end equals the
        // current time is treated as not airing and the card is cleared.
        updateInfoCard(currentProgram);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Back (key code 4) on key-down is always consumed, whether or not a listener is set, so
        // it never reaches the parent.
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 4) {
            ZappingListener listener = this.listener;
            if (listener != null) {
                PlayerZappingListener playerListener = (PlayerZappingListener) listener;
                try {
                    NativePlayerActivity nativePlayerActivity = playerListener.activity;
                    int i = NativePlayerActivity.DEFAULT_STATE;
                    nativePlayerActivity.cancelZapping();
                    return true;
                } catch (Throwable e) {
                    Log.e("NativePlayerActivity", "zapping onCloseRequested crashed", e);
                    return true;
                }
            }
            return true;
        } else if (this.isActive && keyEvent.getAction() == 0) {
            switch (keyEvent.getKeyCode()) {
                case 19:
                case 20:
                    // D-pad down (20) steps +1 and D-pad up (19) steps -1.
                    int step = keyEvent.getKeyCode() == 20 ? 1 : -1;
                    // Once a selection is confirmed, arrows are consumed but ignored.
                    if (this.selectionMade) {
                        return true;
                    }
                    Integer num = this.selectedIndex;
                    if (num != null) {
                        int current = num.intValue();
                        // The target comes from hg3.m with bounds 0 and size - 1. When it equals
                        // the current index, nothing is committed or scrolled.
                        int target = hg3.m(current + step, 0, this.channelAdapter.items.size() - 1);
                        if (target != num.intValue()) {
                            this.selectedIndex = Integer.valueOf(target);
                            commitSelection();
                        }
                    } else {
                        // With no index yet, the step is stored in arrival order instead of being
                        // applied.
                        this.pendingMoves.add(Integer.valueOf(step));
                    }
                    return true;
                case 66:
                case 23:
                    // Enter (66) and D-pad centre (23) both confirm the selection.
                    this.selectionMade = true;
                    return true;
                default:
                    // Other keys fall through to the default FrameLayout dispatch.
                    return super.dispatchKeyEvent(keyEvent);
            }
        } else {
            return super.dispatchKeyEvent(keyEvent);
        }
    }

    /**
     * Applies selectedIndex in a fixed order: update the card, notify the listener, scroll the
     * list, then wait for the next layout. A null index does nothing.
     */
    public final void commitSelection() {
        Integer num = this.selectedIndex;
        if (num != null) {
            int intValue = num.intValue();
            RecyclerView recyclerView = this.channelRecycler;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            showCurrentProgram(intValue);
            ZappingListener listener = this.listener;
            if (listener != null) {
                ((PlayerZappingListener) listener).onChannelSelected(intValue);
            }
            // Offset 0 puts the selected channel at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(intValue, 0);
            // run the follow-up once the list has been laid out at the new position
            PositionAction action = new PositionAction(this, intValue, 1);
            // This listener runs PositionAction tag 1 once the list has laid out at the new
            // position. The pair is stored so that clearPendingListeners can drop the listener if
            // it never fires.
            LayoutAnimationListener layoutListener = new LayoutAnimationListener(this, recyclerView, action);
            this.pendingListeners.add(new zx1(recyclerView, layoutListener));
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public final void showLoading() {
        TextView textView = this.loadingView;
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setText(textView.getContext().getString(R.string.zapping_loading_channels));
            textView.setTextColor(Color.parseColor("#BCFFFFFF"));
            textView.setTextSize(14.0f);
            textView.setGravity(17);
            getChannelListContainer().addView(textView, new FrameLayout.LayoutParams(-1, -1));
            this.loadingView = textView;
        }
        textView.setVisibility(0);
    }

    /**
     * Focuses row i of recyclerView. Focus happens immediately if a holder is bound for that
     * position, and otherwise after a scroll and the next layout.
     */
    public final void scrollAndFocus(RecyclerView recyclerView, int i) {
        jb2 holder = (jb2) recyclerView.findViewHolderForAdapterPosition(i);
        // Without a bound holder there is no view to focus yet.
        View view = holder != null ? holder.a : null;
        if (view != null) {
            view.requestFocus();
            return;
        }
        // row not laid out yet: scroll to it and focus after the next layout pass
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, recyclerView.getHeight() / 3);
        // PositionAction tag 2 retries the focus for row i after the list has re-laid out at the
        // scrolled position.
        PositionAction action = new PositionAction(recyclerView, i, 2);
        LayoutAnimationListener layoutListener = new LayoutAnimationListener(this, recyclerView, action);
        this.pendingListeners.add(new zx1(recyclerView, layoutListener));
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void focusChannel(int index) {
        scrollAndFocus(this.channelRecycler, index);
    }

    /**
     * Shows a loaded schedule; the id marks the program to highlight.
     */
    public final void bind(String selectedId, List programs) {
        submitSchedule(selectedId, programs);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters waiting layout listeners before detaching, so their actions do not run after
        // the overlay has left the window.
        clearPendingListeners();
        super.onDetachedFromWindow();
    }
}
