// Stands in for the Firebase core Flutter plugin's shared state: the pool plugin work runs on and
// the custom auth domains by app name.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterFirebasePlugin {
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public static final Map<String, String> customAuthDomain = new HashMap<>();

    private FlutterFirebasePlugin() {
    }
}
