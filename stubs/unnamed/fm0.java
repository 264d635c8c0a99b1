// Stands in for the Android part of the firebase_messaging Flutter plugin (not served): on its
// channel each method is one FirebaseMessagingTask mode (names chosen here, see METHODS), run on the
// plugin pool; the reply is the task's outcome. The messaging server is not rebuilt.
package unnamed;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Arrays;
import java.util.List;

public final class fm0 implements FlutterPlugin, MethodCallHandler {
    /** The methods by FirebaseMessagingTask mode. */
    public static final List<String> METHODS = Arrays.asList("Messaging#getToken", "Messaging#deleteToken",
            "Messaging#deleteInstanceId", "Messaging#setAutoInitEnabled", "Messaging#register");

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        new MethodChannel(binding.binaryMessenger, "plugins.flutter.io/firebase_messaging").setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult2 result) {
        int mode = METHODS.indexOf(call.method);
        if (mode < 0) {
            result.notImplemented();
            return;
        }
        yw2 callback = new yw2();
        FirebaseMessagingTask task = mode == 0 ? new FirebaseMessagingTask(this, callback) : new FirebaseMessagingTask(mode, callback);
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> {
            task.run();
            FlutterFirebasePlugin.reply(callback.a, result, "firebase_messaging");
        });
    }
}
