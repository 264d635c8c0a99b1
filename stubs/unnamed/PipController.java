// Stands in for the picture-in-picture plugin: it keeps the actions shown in the PiP window and
// the channel that reports presses to the Dart side. Each action is a SIMPLE_PIP_ACTION broadcast.
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public final class PipController {
    public static final class State {
        public final ArrayList actions = new ArrayList();
    }

    public static final class Channels {
        public MessageChannelBridge messageChannel;
    }

    public final Activity activity;
    public final State state = new State();
    public final Channels channels = new Channels();

    public PipController(Activity activity) {
        this.activity = activity;
    }

    public final void refresh() {
        ArrayList<RemoteAction> remoteActions = new ArrayList<>();
        for (Object item : this.state.actions) {
            PipAction action = (PipAction) item;
            Intent intent = new Intent("SIMPLE_PIP_ACTION").setPackage(this.activity.getPackageName())
                    .putExtra("EXTRA_ACTION_TYPE", action.name());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.activity, action.ordinal(), intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteActions.add(new RemoteAction(Icon.createWithResource(this.activity, action.icon), action.name(),
                    action.name(), pendingIntent));
        }
        this.activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setActions(remoteActions).build());
    }
}
