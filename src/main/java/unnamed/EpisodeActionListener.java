package unnamed;

import android.view.View;

/**
 * kind 0: a click on an episode row hands its key to the browser's listener, which plays it.
 */
public final class EpisodeActionListener implements View.OnClickListener {
    public final EpisodeBrowserView browser;
    public final int kind;
    public final String key;

    public EpisodeActionListener(EpisodeBrowserView browser, int kind, String key) {
        this.browser = browser;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        this.browser.listener.invoke(this.key);
    }
}
