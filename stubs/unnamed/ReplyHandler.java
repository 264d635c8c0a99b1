// Stands in for the reply side of a call that native code sends to the Flutter (Dart) side.
// Kind 0 logs the storage report that "dorromex/storage" answers with; kind 1 drops the reply;
// kind 16 hands the reply of a plugin's Dart API to callback, a failure as a PluginException.
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements MethodChannelResult2 {
    public final int kind;
    public final Function1 callback;
    public final String channel;

    public ReplyHandler() {
        this(0);
    }

    public ReplyHandler(int kind) {
        this(null, kind, null);
    }

    public ReplyHandler(Function1 callback, int kind, String channel) {
        this.callback = callback;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final void success(Object result) {
        if (this.kind == 0) {
            Log.i("DorromexStorage", String.valueOf(result));
        } else if (this.kind == 16) {
            this.callback.invoke(result);
        }
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        if (this.kind == 0) {
            Log.w("DorromexStorage", "Storage report failed: " + errorCode + " " + errorMessage);
        } else if (this.kind == 16) {
            this.callback.invoke(new PluginException(errorCode + ": " + errorMessage));
        }
    }

    @Override
    public final void notImplemented() {
        if (this.kind == 0) {
            Log.w("DorromexStorage", "Storage report not implemented on the Flutter side");
        } else if (this.kind == 16) {
            this.callback.invoke(new PluginException("Unable to establish connection on channel: '" + this.channel + "'."));
        }
    }
}
