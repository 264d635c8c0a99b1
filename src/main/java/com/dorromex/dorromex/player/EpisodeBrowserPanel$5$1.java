package com.dorromex.dorromex.player;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.EpisodeBrowserView;
import unnamed.EpisodeItemView;

/**
 * Items built under an older layout key are flagged with forceLayout before the base J runs, so
 * the flag is already set when J proceeds.
 */
public final class EpisodeBrowserPanel$5$1 extends LinearLayoutManager {
    public final EpisodeBrowserView panel;

    public EpisodeBrowserPanel$5$1(EpisodeBrowserView episodeBrowserView) {
        super(1);
        this.panel = episodeBrowserView;
    }

    @Override
    public final void J(View view) {
        // Items whose key no longer matches the list get a fresh layout pass
        if ((view instanceof EpisodeItemView) && ((EpisodeItemView) view).layoutKey != this.panel.episodeList.currentLayoutKey) {
            view.forceLayout();
        }
        super.J(view);
    }
}
