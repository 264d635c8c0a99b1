/*
 * Forwards a ValueConsumer callback to the player activity: each accepted value triggers the
 * activity's changeNotifier.notifyChange(), and the type chosen at construction selects the
 * branch.
 */
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class PlayerCallback implements ValueConsumer {
    public final int type;
    public final NativePlayerActivity activity;

    public PlayerCallback(NativePlayerActivity nativePlayerActivity, int i) {
        this.type = i;
        this.activity = nativePlayerActivity;
    }

    // type 0 receives a configuration change, any other type a new intent
    @Override
    public final void accept(Object obj) {
        int i = this.type;
        NativePlayerActivity nativePlayerActivity = this.activity;
        switch (i) {
            case 0:
                // Both branches make the same call, and the received object is never inspected.
                nativePlayerActivity.changeNotifier.notifyChange();
                return;
            default:
                nativePlayerActivity.changeNotifier.notifyChange();
                return;
        }
    }
}
