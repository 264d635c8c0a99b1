/*
 * Builds a rounded card view in code and shows how far a program has advanced through its time
 * window. The constructor stacks an icon, a title and a subtitle above a row that holds a left
 * label, a progress track and a right label. All sizes are scaled by the screen density through
 * toDp. updateProgress reads model's startMs and endMs, turns the current time into a fraction
 * between 0 and 1, and posts a ProgressFillUpdater on the track. It does nothing until model has
 * been set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ProgressStatusView extends LinearLayout {
    public final SimpleDateFormat dateFormat;
    public final float density;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView leftLabel;
    public final TextView rightLabel;
    public final FrameLayout progressTrack;
    public final View progressFill;
    public final GradientDrawable background;
    public ZappingProgram model;

    public ProgressStatusView(Context context) {
        super(context);
        // The density is read once, so later display-density changes do not affect sizes already
        // computed.
        this.density = context.getResources().getDisplayMetrics().density;
        this.dateFormat = new SimpleDateFormat("", Locale.getDefault());
        this.setOrientation(VERTICAL);
        this.setPadding(this.toDp(10), this.toDp(10), this.toDp(10), this.toDp(10));
        this.setFocusable(true);
        this.setClickable(true);

        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(18 * density);
        bg.setStroke(toDp(1), Color.parseColor(""));
        bg.setColor(Color.parseColor(""));
        this.background = bg;
        this.setBackground(bg);

        // Icon
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(GradientDrawable.RECTANGLE);
        iconBg.setCornerRadius(10 * density);
        iconBg.setColor(Color.parseColor(""));

        this.icon = new ImageView(context);
        this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.icon.setBackground(iconBg);
        this.icon.setPadding(toDp(5), toDp(5), toDp(5), toDp(5));
        this.icon.setClipToOutline(true);
        this.icon.setOutlineProvider(new RoundedOutlineProvider(this, 2));
        // -1 is MATCH_PARENT width with a 48 dp height. The anonymous subclass's initializer adds
        // an 8 dp bottom margin.
        this.addView(this.icon, new LayoutParams(-1, toDp(48)) {{
            bottomMargin = toDp(8);
        }});

        // Title
        this.titleView = new TextView(context);
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTextSize(13.0F);
        this.titleView.setMaxLines(1);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setPadding(0, 0, 0, toDp(3));
        this.addView(this.titleView);

        // Subtitle
        this.subtitleView = new TextView(context);
        this.subtitleView.setTextColor(Color.parseColor(""));
        this.subtitleView.setTextSize(11.0F);
        this.subtitleView.setMaxLines(1);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        this.subtitleView.setPadding(0, 0, 0, toDp(8));
        this.addView(this.subtitleView);

        // Time Row
        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        // 16 is Gravity.CENTER_VERTICAL, which lines the labels up with the thin track.
        timeRow.setGravity(16);

        this.leftLabel = new TextView(context);
        this.leftLabel.setTextColor(Color.parseColor(""));
        this.leftLabel.setTextSize(10.0F);
        this.leftLabel.setPadding(0, 0, toDp(5), 0);

        this.rightLabel = new TextView(context);
        this.rightLabel.setTextColor(Color.parseColor(""));
        this.rightLabel.setTextSize(10.0F);
        this.rightLabel.setPadding(toDp(5), 0, 0, 0);

        // Progress Track
        GradientDrawable trackBg = new GradientDrawable();
        trackBg.setShape(GradientDrawable.RECTANGLE);
        // A radius this large is more than half of any realistic height, so the track is drawn
        // with fully round ends.
        trackBg.setCornerRadius(999 * density);
        trackBg.setColor(Color.parseColor(""));

        this.progressTrack = new FrameLayout(context);
        this.progressTrack.setBackground(trackBg);

        GradientDrawable fillBg = new GradientDrawable();
        fillBg.setShape(GradientDrawable.RECTANGLE);
        fillBg.setCornerRadius(999 * density);
        fillBg.setColor(-659224);

        this.progressFill = new View(context);
        this.progressFill.setBackground(fillBg);
        // The fill starts at zero width and full track height.
        this.progressTrack.addView(this.progressFill, new FrameLayout.LayoutParams(0, -1));

        timeRow.addView(this.leftLabel);
        // A width of 0 with weight 1 makes the track take all the space left between the two
        // labels. Its height is 3 dp.
        timeRow.addView(this.progressTrack, new LayoutParams(0, toDp(3), 1.0F));
        timeRow.addView(this.rightLabel);

        this.addView(timeRow, new LayoutParams(-1, -2));
    }

    /**
     * Multiplies by display density and truncates toward zero. For example, 10 at density 2.75
     * gives 27 pixels.
     */
    public final int toDp(int px) {
        return (int) (px * density);
    }

    public final void updateProgress() {
        if (this.model == null) {
            return;
        }

        long nowMs = System.currentTimeMillis();
        long durationMs = this.model.endMs - this.model.startMs;
        // Clamping the duration to at least 1 avoids dividing by zero when endMs is at or before
        // startMs.
        if (durationMs < 1L) {
            durationMs = 1L;
        }

        // Elapsed time is clamped to the range 0 to duration. For example, start 1000, end 61000
        // and now 31000 gives 30000/60000 = 0.5. Times before the start give 0, and times after
        // the end give 1.
        long barElapsedMs = nowMs - this.model.startMs;
        if (barElapsedMs < 0L) {
            barElapsedMs = 0L;
        }

        if (barElapsedMs > durationMs) {
            barElapsedMs = durationMs;
        }

        final float progressFraction = (float) barElapsedMs / durationMs;

        // post queues the update on the track's message queue, so updateProgress may be called
        // from any thread.
        this.progressTrack.post(new ProgressFillUpdater(this, progressFraction, 0));
    }
}
