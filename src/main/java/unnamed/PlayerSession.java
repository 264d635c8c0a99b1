package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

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
        this.handler = new Handler(Looper.getMainLooper());
        this.channels = new ArrayList();
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(this.recyclerView, new FrameLayout.LayoutParams(-1, -1));
    }

    public final void setChannels(int selectedIndex, List channels) {
        this.channels = channels;
        this.selectedIndex = selectedIndex;
        if (selectedIndex >= 0 && selectedIndex < channels.size()) {
            this.recyclerView.scrollToPosition(selectedIndex);
        }
    }
}
