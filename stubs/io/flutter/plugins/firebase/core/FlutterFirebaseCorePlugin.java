// Stands in for the Android part of the firebase_core Flutter plugin (not served): on its channel
// the Dart side's "Firebase#initializeApp" (appName, options) initialises a named Firebase app
// through DispatchRunnable2 kind 2, on the plugin pool; the reply is the app's name and options.
package io.flutter.plugins.firebase.core;

import android.content.Context;

import java.util.Map;

import unnamed.DispatchRunnable2;
import unnamed.FirebaseOptions;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodChannel;
import unnamed.MethodChannelResult2;
import unnamed.TaskSource;

public final class FlutterFirebaseCorePlugin implements FlutterPlugin, MethodCallHandler {
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.context = binding.applicationContext;
        new MethodChannel(binding.binaryMessenger, "plugins.flutter.io/firebase_core").setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        this.context = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult2 result) {
        // Only Firebase#initializeApp is handled in this stub, and every other method gets
        // notImplemented; the real plugin also answers calls such as Firebase#initializeCore.
        if (!"Firebase#initializeApp".equals(call.method)) {
            result.notImplemented();
            return;
        }
        Map values = call.argument("options") instanceof Map ? (Map) call.argument("options") : Map.of();
        FirebaseOptions options = new FirebaseOptions();
        options.apiKey = (String) values.get("apiKey");
        options.appId = (String) values.get("appId");
        options.messagingSenderId = (String) values.get("messagingSenderId");
        options.projectId = (String) values.get("projectId");
        options.authDomain = (String) values.get("authDomain");
        options.databaseUrl = (String) values.get("databaseURL");
        options.storageBucket = (String) values.get("storageBucket");
        options.trackingId = (String) values.get("trackingId");
        TaskSource source = new TaskSource();
        String name = (String) call.argument("appName");
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> {
            new DispatchRunnable2(this.context, options, name, source, null, 2).run();
            FlutterFirebasePlugin.reply(source.task, result, "firebase_core");
        });
    }
}
