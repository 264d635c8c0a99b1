/*
 * Turns a program list into rows for a list view. setSchedule orders the programs, groups them by
 * local calendar day with a header item before each day, stores the result in items and notifies
 * the view. getItemViewType maps header items to 1 and program items to 0, onCreateViewHolder
 * builds the matching view in code, and onBindViewHolder fills it through bindDateHeader or
 * bindProgramRow. Rows are coloured by comparing the clock with each program's start and end, and
 * by comparing program ids with currentChannelId, which setSchedule records. findCurrentIndex
 * scans the same items list to pick a position to focus.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.dorromex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.EmptyList;

/**
 * Flat vertical list of day headers and {@link ZappingProgram} rows, filled via
 * {@link #setSchedule}.
 */
public final class ZappingScheduleAdapter extends ListAdapterBase {

    public final ChannelListener programsSource;
    public final ZappingController timeSource;
    /**
     * Both formats use the default locale and are built once, then reused on every bind.
     */
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat dayFormat;
    /**
     * Set by setSchedule and compared with ZappingProgram.id in bindProgramRow and
     * findCurrentIndex; while it is null, highlighting falls back to the clock.
     */
    public String currentChannelId;
    public final ChannelListener channelSource;
    public final ChannelListener recordingSource;
    /**
     * Holds DateHeaderItem and ProgramItem entries in display order, so positions count headers
     * too; setSchedule replaces the whole list rather than editing it.
     */
    public List items;

    public ZappingScheduleAdapter(final ChannelListener programsSource, final ZappingController timeSource, final ChannelListener channelSource, final ChannelListener recordingSource) {
        this.programsSource = programsSource;
        this.timeSource = timeSource;
        this.channelSource = channelSource;
        this.recordingSource = recordingSource;
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        dayFormat = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        // Starting empty makes getItemCount report 0 until setSchedule supplies programs.
        this.items = EmptyList.INSTANCE;
    }

    public final void setSchedule(final String channelId, final List programs) {
        // When nothing is shown and nothing arrives, the method returns early, so currentChannelId
        // stays unchanged and no notification is sent.
        if (items.isEmpty() && programs.isEmpty()) {
            return;
        }
        currentChannelId = channelId;
        final List items;
        // An empty program list that arrives while rows are shown clears the view.
        if (programs.isEmpty()) {
            items = EmptyList.INSTANCE;
        } else {
            // The grouping below only compares each program's day with the previous program's day,
            // so it relies on this order keeping same-day programs next to each other.
            final List sorted = CollectionUtil.sorted(programs, new SortComparator(22));
            final ArrayList list = new ArrayList<>();
            Long lastDayStart = null;
            // One Calendar is reused for every program, and it uses the default time zone, so day
            // boundaries fall at local midnight.
            final Calendar instance = Calendar.getInstance();
            for (final ZappingProgram zappingProgram : (List<ZappingProgram>) sorted) {
                instance.setTimeInMillis(zappingProgram.startMs);
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is
                // cut to local midnight. For example, starts at 21:30 and 23:10 on the same day
                // give the same key and share one header.
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                final long timeInMillis = instance.getTimeInMillis();
                // A header goes before the first program of each day
                if (lastDayStart == null || timeInMillis != lastDayStart) {
                    list.add(new DateHeaderItem(timeInMillis));
                    lastDayStart = timeInMillis;
                }
                list.add(new ProgramItem(zappingProgram));
            }
            items = list;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Headers get type 1 and programs get type 0, and onCreateViewHolder branches on the same
        // values.
        final ScheduleItem item = (ScheduleItem) items.get(position);
        int viewType;
        if (item instanceof DateHeaderItem) {
            viewType = 1;
        } else {
            if (!(item instanceof ProgramItem)) {
                ErrorUtils.noWhenBranchMatched();
            }
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder rowHolder, int position) {
        // Any failure is logged with its position and then rethrown, so the crash still
        // propagates. This includes a holder of the wrong class for its item, which fails on the
        // cast.
        try {
            ScheduleItem list = (ScheduleItem) items.get(position);
            if (list instanceof DateHeaderItem) {
                this.bindDateHeader((TextViewHolder) rowHolder, (DateHeaderItem) list);
                return;
            }
            if (list instanceof ProgramItem) {
                this.bindProgramRow((RowHolder) rowHolder, ((ProgramItem) list).program);
                return;
            }
            // Reached only by an item that is neither a header nor a program.
            throw new UnknownStateException();
        } catch (Throwable throwable) {
            Log.e("ZappingScheduleAdapter", "onBindViewHolder crashed position=" + position, throwable);
            throw throwable;
        }

    }

    @Override
    public final ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // viewType comes from getItemViewType: 1 builds a header and any other value builds a
        // program row.
        if (viewType == 1) {
            // Day header
            final Context context = viewGroup.getContext();
            // Sizes below are dp multiplied by density; for example, at density 2.0 the 16dp
            // padding becomes 32 pixels.
            final float density = context.getResources().getDisplayMetrics().density;
            final TextView textView = new TextView(context);
            textView.setTextSize(12.0f);
            textView.setTextColor(Color.parseColor("#88FFFFFF"));
            // Style 1 is Typeface.BOLD and keeps the current typeface family.
            textView.setTypeface(textView.getTypeface(), 1);
            final int padding = (int) (16.0f * density);
            textView.setPadding(padding, padding, padding, (int) (8.0f * density));
            // Headers never take focus, so D-pad navigation moves between program rows only.
            textView.setFocusable(false);
            textView.setLayoutParams(new MarginParams(-1, -2));
            return new TextViewHolder(textView);
        }
        // Program row: start time, indicator dot, title
        final Context context = viewGroup.getContext();
        final float density = context.getResources().getDisplayMetrics().density;
        final LinearLayout row = new LinearLayout(context);
        // Orientation 0 is horizontal, which places time, dot and title side by side.
        row.setOrientation(0);
        final int horizontalPadding = (int) (12.0f * density);
        final int verticalPadding = (int) (9.0f * density);
        row.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        row.setBackgroundResource(R.drawable.zapping_row_background);
        row.setGravity(16);
        row.setFocusable(true);
        row.setFocusableInTouchMode(false);
        // 393216 is FOCUS_BLOCK_DESCENDANTS, so the row itself takes focus and its child views do
        // not.
        row.setDescendantFocusability(393216);
        final MarginParams layoutParams = new MarginParams(-1, -2);
        layoutParams.bottomMargin = (int) (4.0f * density);
        row.setLayoutParams(layoutParams);
        final TextView textView2 = new TextView(context);
        textView2.setTextSize(14.0f);
        // The fixed 46dp width keeps start times lined up in a column.
        textView2.setLayoutParams(new LinearLayout.LayoutParams((int) (46.0f * density), -2));
        row.addView(textView2);
        final View view = new View(context);
        final int dotSize = (int) (8.0f * density);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dotSize, dotSize);
        layoutParams2.gravity = 16;
        layoutParams2.setMarginStart((int) (2.0f * density));
        layoutParams2.setMarginEnd((int) (6.0f * density));
        view.setLayoutParams(layoutParams2);
        final GradientDrawable background = new GradientDrawable();
        // Shape 1 is an oval, which draws the 8dp square as a round dot.
        background.setShape(1);
        background.setColor(Color.parseColor("#5BC8FA"));
        view.setBackground(background);
        // INVISIBLE (4) rather than gone keeps the dot's space, so titles line up whether or not
        // the dot shows.
        view.setVisibility(4);
        row.addView(view);
        final TextView textView3 = new TextView(context);
        textView3.setTextSize(14.0f);
        textView3.setMaxLines(1);
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title all the remaining width, cut to one line with
        // an ellipsis.
        textView3.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        row.addView(textView3);
        row.setOnKeyListener(new DpadKeyListener(row, this, 3));
        // The holder keeps direct references to the dot and both text views, so binding needs no
        // view lookups.
        return new RowHolder(row, view, textView2, textView3);
    }

    public final void bindDateHeader(TextViewHolder textViewHolder, DateHeaderItem dateHeaderItem) {
        final TextView textView = textViewHolder.textView;
        final Context context = textView.getContext();
        final long timeMillis = dateHeaderItem.timeMillis;
        // Today's local midnight is the reference point; header times are already midnights, set
        // in setSchedule.
        final long currentTimeMillis = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Whole days between the header's day and today
        final int dayOffset = (int) Math.round((timeMillis - calendar.getTimeInMillis()) / 86400000.0);
        String string;
        String rest;
        switch (dayOffset) {
            case -1: {
                string = context.getString(R.string.zapping_yesterday);
                break;
            }
            case 0: {
                string = context.getString(R.string.zapping_today);
                break;
            }
            case 1: {
                string = context.getString(R.string.zapping_tomorrow);
                break;
            }
            // Days outside yesterday to tomorrow use the locale's day format, with only the first
            // character upper-cased under ROOT rules.
            default: {
                final String format = this.dayFormat.format(new Date(timeMillis));
                string = format;
                // An empty formatted string is kept as it is, which avoids calling charAt(0) on
                // it.
                if (format.length() > 0) {
                    string = String.valueOf(format.charAt(0));
                    string = string.toUpperCase(Locale.ROOT);
                    rest = format.substring(1);
                    string += rest;
                }
                break;
            }
        }
        textView.setText(string);
    }

    public final void bindProgramRow(final RowHolder rowHolder, final ZappingProgram zappingProgram) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Highlight the selected program, or the airing one when none is selected
        final boolean isCurrent = EqualityUtils.areEqual(currentChannelId, zappingProgram.id) || (currentChannelId == null && currentTimeMillis < zappingProgram.endMs && zappingProgram.startMs <= currentTimeMillis);
        // The current program is drawn blue, ended programs translucent white, and the rest -1
        // (opaque white).
        final int color = isCurrent ? Color.parseColor("#5BC8FA") : ((zappingProgram.endMs <= currentTimeMillis) ? Color.parseColor("#88FFFFFF") : -1);
        final View anchor = rowHolder.anchor;
        final TextView secondaryText = rowHolder.secondaryText;
        final TextView primaryText = rowHolder.primaryText;
        final View row = rowHolder.row;
        // 0 is VISIBLE and 4 is INVISIBLE, so only the current row shows the dot.
        anchor.setVisibility(isCurrent ? 0 : 4);
        primaryText.setText(this.timeFormat.format(new Date(zappingProgram.startMs)));
        primaryText.setTextColor(color);
        secondaryText.setText(zappingProgram.title);
        secondaryText.setTextColor(color);
        // Listeners are replaced on every bind because each one captures this program, and a
        // recycled row may have shown a different program before.
        row.setOnFocusChangeListener(new SeekBarFocusListener(rowHolder, this, zappingProgram, 1));
        row.setOnClickListener(new KeypadClickListener(rowHolder, this, zappingProgram, 1));
        row.setOnLongClickListener(new ProgramLongClickListener(rowHolder, this, zappingProgram));
    }

    /**
     * Position to focus: the airing program, else the program with the current id,
     * else the next upcoming program, else the last program, else 0.
     */
    public static int findCurrentIndex(final ZappingScheduleAdapter zappingScheduleAdapter) {
        // Each pass walks items in order and also counts headers, so the index it returns is an
        // adapter position.
        final long currentTimeMillis = System.currentTimeMillis();
        final Iterator iterator = zappingScheduleAdapter.items.iterator();
        int airingIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end without a match sets -1, which hands control to the next rule.
                airingIndex = -1;
                break;
            }
            final ScheduleItem next = (ScheduleItem) iterator.next();
            if (next instanceof ProgramItem) {
                final ZappingProgram program = ((ProgramItem) next).program;
                if (currentTimeMillis >= program.startMs && currentTimeMillis < program.endMs) {
                    break;
                }
            }
            ++airingIndex;
        }
        if (airingIndex >= 0) {
            return airingIndex;
        }
        final Iterator iterator2 = zappingScheduleAdapter.items.iterator();
        int matchingIndex = 0;
        while (true) {
            if (!iterator2.hasNext()) {
                matchingIndex = -1;
                break;
            }
            final ScheduleItem next2 = (ScheduleItem) iterator2.next();
            // equals is called with currentChannelId as its argument, so a null currentChannelId
            // matches nothing here.
            if (next2 instanceof ProgramItem && ((ProgramItem) next2).program.id.equals(zappingScheduleAdapter.currentChannelId)) {
                break;
            }
            ++matchingIndex;
        }
        if (matchingIndex >= 0) {
            return matchingIndex;
        }
        final Iterator iterator3 = zappingScheduleAdapter.items.iterator();
        int upcomingIndex = 0;
        while (true) {
            if (!iterator3.hasNext()) {
                upcomingIndex = -1;
                break;
            }
            final ScheduleItem next3 = (ScheduleItem) iterator3.next();
            // Takes the first program in list order that starts after now.
            if (next3 instanceof ProgramItem && ((ProgramItem) next3).program.startMs > currentTimeMillis) {
                break;
            }
            ++upcomingIndex;
        }
        if (upcomingIndex >= 0) {
            return upcomingIndex;
        }
        final List items = zappingScheduleAdapter.items;
        // Walks backward from the end; after previous(), nextIndex() is the index of the element
        // just returned.
        final ListIterator listIterator = items.listIterator(items.size());
        int lastProgramIndex = -1;
        while (listIterator.hasPrevious()) {
            if ((ScheduleItem) listIterator.previous() instanceof ProgramItem) {
                lastProgramIndex = listIterator.nextIndex();
                break;
            }
        }
        // Reached only when items holds no program at all, including the empty list, and then
        // position 0 is used.
        if (lastProgramIndex < 0) {
            return 0;
        }
        return lastProgramIndex;
    }
}
