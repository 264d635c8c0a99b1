// Stands in for the Flutter embedding's EventChannel.StreamHandler, told apart by kind: 0 routes deep
// links of MainActivity to the Dart side, 12 sends the recording events of the recordings plugin.
package unnamed;

import com.dorromex.dorromex.MainActivity;

public final class EventStreamHandler {
    public final int kind;
    public final Object target;

    public EventStreamHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onListen(Object arguments, ServiceCallback sink) {
        if (this.kind == 0) {
            ((MainActivity) this.target).deepLinkRouter = sink;
        } else {
            ((Callback) this.target).eventSink = sink;
        }
    }

    public final void onCancel(Object arguments) {
        if (this.kind == 0) {
            ((MainActivity) this.target).deepLinkRouter = null;
        } else {
            ((Callback) this.target).eventSink = null;
        }
    }
}
