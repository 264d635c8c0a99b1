package com.dorromex.dorromex.player;

import android.view.View;

import unnamed.EpisodeBrowserView;
import unnamed.EpisodeItemView;
import unnamed.RecyclerLayoutManager;

/**
 * Items built under an older layout key are flagged with forceLayout before the base addView runs, so
 * the flag is already set when the row is measured.
 */
public final class EpisodeBrowserPanel$5$1 extends RecyclerLayoutManager {
    public final EpisodeBrowserView panel;

    public EpisodeBrowserPanel$5$1(EpisodeBrowserView episodeBrowserView) {
        super(episodeBrowserView.getContext(), 1);
        this.panel = episodeBrowserView;
    }

    @Override
    public final void addView(View view) {
        // Items whose key no longer matches the list get a fresh layout pass
        if ((view instanceof EpisodeItemView) && ((EpisodeItemView) view).layoutKey != this.panel.episodeList.currentLayoutKey) {
            view.forceLayout();
        }
        super.addView(view);
    }
}
