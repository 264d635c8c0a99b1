/*
 * RecyclerView adapter for a channel list where each row shows a logo, the channel name, and the
 * title of the programme airing now with a thin progress bar. Rows are built in code in
 * onCreateViewHolder and filled in bindItem. bindProgress refreshes only the title and bar, and
 * that lighter path is used when every change payload is the PROGRESS marker. items starts empty,
 * so getItemCount returns 0 until a list of ChannelEntry objects is assigned; focus, click and key
 * handling go to listener objects created per row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.dorromex.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ZappingAdapter extends ListAdapterBase {

    public final ChannelListener channelListener;
    public final ChannelListener gridListener;
    public final ZappingController controller;

    public List items;
    public int selectedPosition = -1;

    public ZappingAdapter(ChannelListener channelListener, ChannelListener gridListener,
                          ZappingController controller) {
        this.channelListener = channelListener;
        this.gridListener = gridListener;
        this.controller = controller;
        items = EmptyList.INSTANCE;
    }

    // Заголовок и прогресс передачи, идущей сейчас; вне эфира полоска скрыта.
    public static void bindProgress(ZappingViewHolder holder, ZappingProgram program) {
        long now = System.currentTimeMillis();
        ZappingProgram p = null;
        if (program != null) {
            long start = program.startMs;
            long end = program.endMs;
            // A programme counts as live when start <= now < end, which also guarantees end >
            // start, so the division below cannot divide by zero.
            if (now < end && start <= now) {
                p = program;
            }
        }
        String str = null;
        TextView title = holder.title;
        if (p != null) {
            str = p.title;
        }
        // With no live programme the title is set to an empty string rather than left showing a
        // recycled row's text.
        title.setText(str != null ? str : "");
        // INVISIBLE rather than GONE keeps the bar's space, so row height stays the same whether
        // or not a programme is live.
        holder.progressContainer.setVisibility(p != null ? View.VISIBLE : View.INVISIBLE);
        if (p != null) {
            Drawable background = holder.progress.getBackground();
            // Drawable levels run 0 to 10000, which the ClipDrawable maps to the filled fraction.
            // Example: start 1000, end 5000, now 2000 gives 1000 * 10000 / 4000 = 2500, a
            // quarter-filled bar.
            background.setLevel((int) ((now - p.startMs) * 10000 / (p.endMs - p.startMs)));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        bindItem((ZappingViewHolder) viewHolder, i);
    }

    @Override
    public final void onBindViewHolderWithPayloads(ItemViewHolder holder, int position, List payloads) {
        ZappingViewHolder viewHolder = (ZappingViewHolder) holder;
        // An empty payload list or any payload other than PROGRESS forces a full bind; only an
        // all-PROGRESS list takes the progress-only path.
        if (payloads.isEmpty()) {
            bindItem(viewHolder, position);
            return;
        }
        Iterator it2 = payloads.iterator();
        while (it2.hasNext()) {
            if (it2.next() != ProgressPayload.PROGRESS) {
                bindItem(viewHolder, position);
                return;
            }
        }
        ZappingProgram p = ((ChannelEntry) items.get(position)).program;
        bindProgress(viewHolder, p);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // Sizes below are dp multiplied by density to get pixels; at density 2.0 the 40 dp logo
        // becomes 80 px.
        float f = ctx.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.zapping_row_background);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        // The row takes focus as one unit, so D-pad navigation moves between rows, not into child
        // views.
        root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        root.setLayoutParams(new ListLayoutParams(-1, -2));

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 16 is Gravity.CENTER_VERTICAL.
        row.setGravity(16);
        final int rowPad = (int) (12 * f);
        final int miniPad = (int) (8 * f);
        final int botPad = (int) (4 * f);
        row.setPadding(rowPad, miniPad, rowPad, botPad);

        ImageView logo = new ImageView(ctx);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final int s = (int) (40 * f);
        logo.setLayoutParams(new LinearLayout.LayoutParams(s, s));
        final int logoPad = (int) (5 * f);
        logo.setPadding(logoPad, logoPad, logoPad, logoPad);
        final int cellRadius = (int) (7 * f);
        GradientDrawable plate = new GradientDrawable();
        plate.setColor(Color.parseColor("#24FFFFFF"));
        plate.setCornerRadius((float) cellRadius);
        logo.setBackground(plate);
        // Clipping to the outline makes the logo follow the plate's rounded corners.
        logo.setClipToOutline(true);
        row.addView(logo);

        LinearLayout texts = new LinearLayout(ctx);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 gives the text column whatever space the logo and arrow leave.
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(0, -2, 1.0f);
        lpText.setMarginStart(rowPad);
        texts.setLayoutParams(lpText);

        TextView title = new TextView(ctx);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16.0f);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        TextView subtitle = new TextView(ctx);
        subtitle.setTextColor(Color.parseColor("#BCFFFFFF"));
        subtitle.setTextSize(13.0f);
        subtitle.setMaxLines(1);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(title);
        texts.addView(subtitle);
        row.addView(texts);

        TextView arrow = new TextView(ctx);
        arrow.setText("›");
        arrow.setTextSize(24.0f);
        arrow.setTextColor(Color.parseColor("#5BC8FA"));
        LinearLayout.LayoutParams lpArrow = new LinearLayout.LayoutParams(-2, -2);
        lpArrow.gravity = 16;
        lpArrow.setMarginStart(miniPad);
        arrow.setLayoutParams(lpArrow);
        // Hidden until bindItem finds the row focused; INVISIBLE keeps its width, so the text does
        // not shift when it appears.
        arrow.setVisibility(View.INVISIBLE);
        row.addView(arrow);

        root.addView(row, new LinearLayout.LayoutParams(-1, -2));

        FrameLayout progressContainer = new FrameLayout(ctx);
        progressContainer.setBackgroundColor(Color.parseColor("#1AFFFFFF"));
        View progress = new View(ctx);
        // Gravity START (8388611) with orientation 1 (horizontal) clips from the start edge, so
        // the fill grows from the start of the bar.
        final ClipDrawable clip = new ClipDrawable(new ColorDrawable(Color.parseColor("#5BC8FA")), 8388611, 1);
        progress.setBackground(clip);
        progressContainer.addView(progress, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(-1, (int) (2 * f));
        // The 64 dp start margin equals row padding 12 + logo 40 + text margin 12, lining the bar
        // up under the text column.
        lpProgress.setMarginStart((int) (64 * f));
        lpProgress.setMarginEnd((int) (16 * f));
        lpProgress.bottomMargin = (int) (6 * f);
        root.addView(progressContainer, lpProgress);

        root.setOnKeyListener(new DpadKeyListener(root, this, 2));

        return new ZappingViewHolder(root, logo, title, subtitle, arrow, progress, progressContainer);
    }

    public final void bindItem(ZappingViewHolder holder, int position) {
        try {
            ChannelEntry item = (ChannelEntry) items.get(position);

            View root = holder.itemView;
            // Layout direction 1 is RTL, where the arrow is flipped to point the other way.
            boolean isRtl = root.getLayoutDirection() == 1;
            holder.arrow.setText(isRtl ? "‹" : "›");
            holder.subtitle.setText(item.name);
            bindProgress(holder, item.program);

            String logoUrl = item.iconUrl;
            // Without a logo URL, any pending load for this view is cancelled and the image
            // cleared, so a recycled row does not show the previous channel's logo.
            if (logoUrl == null || StringUtils.isBlank(logoUrl)) {
                CacheUtils.cancelFor(holder.logo).cancel();
                holder.logo.setImageDrawable(null);
            } else {
                ImageView2 imageLoader = ImageLoaders.get(holder.logo.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(holder.logo.getContext());
                builder.url = logoUrl;
                builder.into(holder.logo);
                imageLoader.load(builder.build());
            }
            // Arrow visibility is taken from focus at bind time; later focus changes go to the
            // listener set on the next line.
            holder.arrow.setVisibility(root.hasFocus() ? View.VISIBLE : View.INVISIBLE);
            root.setOnFocusChangeListener(new FocusHighlightListener(holder, 4, this));
            root.setOnClickListener(new DialogItemClickListener(holder, 3, this));
        } catch (Throwable t) {
            // Logs the failing position, then rethrows the original throwable unchanged.
            Log.e("ZappingAdapter", "onBindViewHolder crashed position=" + position, t);
            throw t;
        }
    }
}
