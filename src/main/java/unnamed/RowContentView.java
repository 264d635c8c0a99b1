/*
 * Builds the whole view tree of an episode row once, in the constructor. After that, onMeasure
 * calls arrange only when the episode list's layout key differs from the one this row last used.
 * That switches the orientation and cover size in place without building the views again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.dorromex.R;

/**
 * One episode row: the cover and, beside it, the episode number with the playing and watched
 * marks, the title and the plot. Narrow lists put the cover above the texts.
 */
public final class RowContentView extends EpisodeItemView {
    /** Lists narrower than this many dp stack the cover above the texts. */
    public static final int WIDE_MIN_DP = 480;

    public final EpisodeBrowserView browser;
    public final ImageView coverView;
    public final LinearLayout textColumn;
    public final TextView numberView;
    public final ImageView playingIndicator;
    public final TextView watchedIndicator;
    public final TextView titleView;
    public final TextView plotView;

    public RowContentView(EpisodeBrowserView browser, Context context) {
        super(context);
        this.browser = browser;
        // Starting at -1 makes the first onMeasure run arrange, unless the list's key is also -1.
        this.layoutKey = -1;
        // Being focusable and clickable lets the row itself take focus and clicks, and
        // createFocusSelector(true) supplies the background that shows this state.
        setFocusable(true);
        setClickable(true);
        setBackground(browser.createFocusSelector(true));
        int pad = browser.dp(8);
        setPadding(pad, pad, pad, pad);
        // Match the parent's width and wrap the content's height; the params are RecyclerView's
        // because the row is a child of the episode list.
        setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

        this.coverView = new ImageView(context);
        this.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clipping to the outline, which comes from the rounded background, trims the
        // centre-cropped image to the background's corners.
        this.coverView.setClipToOutline(true);
        this.coverView.setBackground(EpisodeBrowserView.createRoundedBackground(browser, -13355971));

        this.textColumn = new LinearLayout(context);
        this.textColumn.setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        this.numberView = new TextView(context);
        this.numberView.setTextSize(13f);
        this.numberView.setTextColor(-3552814);
        header.addView(this.numberView);
        this.playingIndicator = new ImageView(context);
        this.playingIndicator.setImageResource(R.drawable.ic_play_arrow);
        this.playingIndicator.setImageTintList(ColorStateList.valueOf(Color.parseColor("#5BC8FA")));
        // The playing mark is a fixed 18 dp square, and both marks sit 6 dp after the view before
        // them in the header.
        LayoutParams markParams = new LayoutParams(browser.dp(18), browser.dp(18));
        markParams.setMarginStart(browser.dp(6));
        header.addView(this.playingIndicator, markParams);
        this.watchedIndicator = new TextView(context);
        this.watchedIndicator.setText("\u2713");
        this.watchedIndicator.setTextSize(14f);
        this.watchedIndicator.setTextColor(Color.parseColor("#5BC8FA"));
        LayoutParams watchedParams = new LayoutParams(-2, -2);
        watchedParams.setMarginStart(browser.dp(6));
        header.addView(this.watchedIndicator, watchedParams);
        this.textColumn.addView(header);

        this.titleView = new TextView(context);
        this.titleView.setTextSize(16f);
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The title is capped at two lines and the plot at four, and both end with an ellipsis, so
        // long texts do not make rows uneven.
        this.titleView.setMaxLines(2);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.textColumn.addView(this.titleView);

        this.plotView = new TextView(context);
        this.plotView.setTextSize(13f);
        this.plotView.setTextColor(-3552814);
        this.plotView.setMaxLines(4);
        this.plotView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams plotParams = new LayoutParams(-1, -2);
        plotParams.topMargin = browser.dp(4);
        this.textColumn.addView(this.plotView, plotParams);

        addView(this.coverView);
        addView(this.textColumn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Comparing the list's key with the stored one, rather than comparing widths, keeps
        // arrange from replacing the child LayoutParams on every pass. When the key does change,
        // arrange runs before super.onMeasure, so the new params are used in this same pass.
        int key = this.browser.episodeList.currentLayoutKey;
        if (key != this.layoutKey) {
            this.layoutKey = key;
            arrange(MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Wide rows: a 16:9 cover 160 dp wide at the start and the texts beside it. Narrow rows: the
     * cover across the full width with the texts under it.
     */
    public final void arrange(int width) {
        // A width of 0, as an unspecified measure spec reports, counts as wide. At density 2 the
        // threshold is 960 px, so a row measured at 800 px is laid out narrow.
        boolean wide = width == 0 || width >= this.browser.dp(WIDE_MIN_DP);
        setOrientation(wide ? HORIZONTAL : VERTICAL);
        int gap = this.browser.dp(12);
        if (wide) {
            int coverWidth = this.browser.dp(160);
            // Integer division sets the height: 160 dp wide by 90 dp high, which is 320 × 180 px
            // at density 2.
            this.coverView.setLayoutParams(new LayoutParams(coverWidth, coverWidth * 9 / 16));
            // Zero width with weight 1 lets the text column fill whatever the cover and the gap
            // leave.
            LayoutParams textParams = new LayoutParams(0, -2, 1f);
            textParams.setMarginStart(gap);
            this.textColumn.setLayoutParams(textParams);
        } else {
            // The cover spans the inner width of the row. At density 2 the padding is 16 px a
            // side, so an 800 px row gives 768 px and a cover 432 px high. Math.max keeps the
            // height at 0 when the padding is wider than the row.
            int coverWidth = width - getPaddingLeft() - getPaddingRight();
            this.coverView.setLayoutParams(new LayoutParams(-1, Math.max(0, coverWidth) * 9 / 16));
            LayoutParams textParams = new LayoutParams(-1, -2);
            // The stacked texts sit half the side-by-side gap below the cover, 6 dp.
            textParams.topMargin = gap / 2;
            this.textColumn.setLayoutParams(textParams);
        }
    }
}
