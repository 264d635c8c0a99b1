package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.List;

/**
 * Hands a loaded episode list to the player on the main thread. Kind 3 comes from a
 * catalogue lookup (key, extra, resolved value); kind 4 delivers once per shared state.
 */
public final class PlayerRunnable implements Runnable {
    public final NativePlayerActivity activity;
    public final SessionState state;
    public final List items;
    public final String key;
    public final String extra;
    public final Object resolved;
    public final int kind;

    public PlayerRunnable(NativePlayerActivity activity, List items, String key, String extra, Object resolved, int kind) {
        this.activity = activity;
        this.state = null;
        this.items = items;
        this.key = key;
        this.extra = extra;
        this.resolved = resolved;
        this.kind = kind;
    }

    public PlayerRunnable(android.app.Activity activity, SessionState state, List items, String key, String extra, int kind) {
        this.activity = (NativePlayerActivity) activity;
        this.state = state;
        this.items = items;
        this.key = key;
        this.extra = extra;
        this.resolved = null;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 4) {
            if (this.state.value) {
                return;
            }
            this.state.value = true;
        }
        if (this.items != null) {
            this.activity.bookmarks = this.items;
        }
    }
}
