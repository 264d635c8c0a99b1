/*
 * Shows a dark translucent panel holding a scrolling list of guide rows for the channels given to
 * setChannels. The adapter reads the channels and selectedIndex fields each time it is asked, so
 * setChannels only swaps them and rebinds every row. Binding gives each row its channel and
 * highlight, and the row then builds its own text from that channel's current programme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The guide panel over the player: the channel list it shows and the row in focus. */
public final class PlayerSession extends FrameLayout {
    public final RecyclerView recyclerView;
    public final Handler handler;
    public boolean showing;
    public List channels;
    public int selectedIndex;

    public PlayerSession(Context context) {
        super(context);
        setBackgroundColor(0xE6000000);
        this.handler = new Handler(Looper.getMainLooper());
        this.channels = new ArrayList();
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // Reads the field at call time, so a list swapped in by setChannels is seen after
                // notifyDataSetChanged.
                return channels.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                GuideRow row = new GuideRow(parent.getContext());
                return new ChipViewHolder(row, row);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast back works because onCreateViewHolder passes the same GuideRow as the
                // holder's content.
                GuideRow row = (GuideRow) ((ChipViewHolder) holder).content;
                row.channel = (ZappingChannel) channels.get(position);
                // Rows are recycled, so each bind resets the tint; only the row whose position
                // equals selectedIndex is highlighted.
                row.setBackgroundColor(position == selectedIndex ? 0x663D7EFF : Color.TRANSPARENT);
                row.refresh();
            }
        });
        addView(this.recyclerView, new FrameLayout.LayoutParams(-1, -1));
    }

    public final void setChannels(int selectedIndex, List channels) {
        this.channels = channels;
        this.selectedIndex = selectedIndex;
        this.recyclerView.getAdapter().notifyDataSetChanged();
        // An out-of-range index such as -1 highlights no row and leaves the scroll position as it
        // was.
        if (selectedIndex >= 0 && selectedIndex < channels.size()) {
            this.recyclerView.scrollToPosition(selectedIndex);
        }
    }

    /** A guide row: the channel, and the programme on air with the minutes it has left. */
    public static final class GuideRow extends TextView implements Refreshable {
        public ZappingChannel channel;

        public GuideRow(Context context) {
            super(context);
            setTextColor(Color.WHITE);
            setTextSize(2, 16.0f);
            setPadding(24, 16, 24, 16);
            setFocusable(true);
        }

        @Override
        public void refresh() {
            // Relies on channel having been set by onBindViewHolder before refresh is called.
            ZappingProgram program = channel.program;
            // The remaining minutes round up, so 61 s left gives (61000 + 59999) / 60000 = 2 min;
            // no programme, or one already ended, shows just the name.
            long leftMs = program == null ? 0L : program.endMs - System.currentTimeMillis();
            setText(program == null || leftMs <= 0 ? channel.name
                    : channel.name + " · " + program.title + " (" + ((leftMs + 59999L) / 60000L) + " min)");
        }
    }
}
