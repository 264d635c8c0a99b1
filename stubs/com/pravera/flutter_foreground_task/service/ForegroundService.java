// Stands in for the foreground-task Flutter plugin's service (host side): F is the running task,
// which the plugin's broadcasts are forwarded to, D the plugin's log holder.
package com.pravera.flutter_foreground_task.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ForegroundTask;
import unnamed.LogHolder;

public final class ForegroundService extends Service {
    public static ForegroundTask F;
    public static LogHolder D;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Leaves the foreground and stops the service. */
    public final void f() {
        stopForeground(true);
        stopSelf();
    }
}
