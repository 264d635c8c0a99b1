package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The episode list. Its layout key changes with its width, so rows laid out for another width are
 * measured again (see EpisodeItemView).
 */
public final class EpisodeRecyclerView extends RecyclerView {
    public final EpisodeBrowserView browser;
    public int currentLayoutKey;

    public EpisodeRecyclerView(EpisodeBrowserView browser, Context context) {
        super(context);
        this.browser = browser;
    }

    @Override
    public RecyclerLayoutManager getLayoutManager() {
        return (RecyclerLayoutManager) super.getLayoutManager();
    }

    @Override
    public ListAdapterBase getAdapter() {
        return (ListAdapterBase) super.getAdapter();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width != oldWidth) {
            this.currentLayoutKey = width;
            requestLayout();
        }
    }
}
