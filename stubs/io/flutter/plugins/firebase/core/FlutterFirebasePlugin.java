// Stands in for the Firebase core Flutter plugin's shared state: the pool plugin work runs on and
// the custom auth domains by app name; reply answers a method call on the main thread with the
// outcome of a task that plugin work has completed.
package io.flutter.plugins.firebase.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MethodChannelResult2;
import unnamed.Task;

public final class FlutterFirebasePlugin {
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public static final Map<String, String> customAuthDomain = new HashMap<>();

    private FlutterFirebasePlugin() {
    }

    public static void reply(Task task, MethodChannelResult2 result, String errorCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (task.isSuccessful()) {
                result.success(task.getResult());
            } else {
                Exception error = task.getException();
                result.error(errorCode, error.getCause() != null ? error.getCause().getMessage() : error.getMessage(), null);
            }
        });
    }
}
