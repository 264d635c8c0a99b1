// Stands in for the UI library's host callbacks: told when the host is ready, they find the host's
// views, hand menu providers on to the host and give its saved-state registry.
package unnamed;

import android.view.View;

public interface ReadyCallback {
    void onReady();

    View findViewById(int id);

    boolean hasDecorView();

    void dispatchPlayerEvent(PlayerEvent event);

    void dispatchPlaybackEvent(PlayerEvent event);

    PlayerSettings getSettings();
}
