/*
 * Runs a started service, which cannot be bound, that keeps the app in the foreground during a
 * catalogue sync. It shows a silent, ongoing notification with an indeterminate progress bar.
 * onStartCommand builds the notification from the "title" and "body" extras, calls
 * startForeground, publishes the instance in runningInstance and schedules stopRunnable ten
 * seconds later on the main looper. MainActivity's "heartbeat" call reads runningInstance and
 * refreshes lastHeartbeatMillis. stopKeepAlive, onTimeout, onTaskRemoved and onDestroy all remove
 * the pending stopRunnable and clear runningInstance only while it still points at this instance.
 */
package com.dorromex.dorromex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import unnamed.MultiTaskRunnable;
import unnamed.StringUtils;

public final class CatalogSyncKeepAliveService extends Service {
    /**
     * Set only after startForeground succeeds, and cleared on stop or destroy, so a null value
     * means no instance reached the foreground or it has ended.
     */
    public static CatalogSyncKeepAliveService runningInstance;

    private static final String TAG = "CatalogSyncKeepAlive";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BODY = "body";

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted with a ten second delay on each start and removed on every stop path, so it cannot
     * run after the service has ended.
     */
    public final MultiTaskRunnable stopRunnable = new MultiTaskRunnable(2, this);
    /**
     * Uses elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
     * changes. It is written at start and by each heartbeat.
     */
    public long lastHeartbeatMillis;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = intent != null ? intent.getStringExtra(EXTRA_TITLE) : null;
        if (title == null || StringUtils.isBlank(title)) {
            title = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }
        String body;
        if (intent != null) {
            body = intent.getStringExtra(EXTRA_BODY);
        } else {
            body = null;
        }
        if (body == null) {
            body = "";
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 2 is IMPORTANCE_LOW. Creating the channel again with the same id updates
            // its name, so the latest title becomes the channel name.
            NotificationChannel notificationChannel = new NotificationChannel("dorromex_catalog_sync", title, 2);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A tap brings the existing MainActivity to the front instead of stacking a new one.
        Intent intent2 = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        intent2.addFlags(603979776);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(this, 102, intent2, 201326592);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, "dorromex_catalog_sync");
        } else {
            builder = new Notification.Builder(this);
        }
        Notification build = builder.setSmallIcon(R.drawable.ic_notification).setContentTitle(title).setContentText(body).setContentIntent(activity).setCategory(Notification.CATEGORY_PROGRESS).setOnlyAlertOnce(true).setOngoing(true).setProgress(0, 0, true).build();
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // Type 1 is FOREGROUND_SERVICE_TYPE_DATA_SYNC, the type whose time limit leads to
                // onTimeout.
                startForeground(102, build, 1);
            } else {
                startForeground(102, build);
            }
            runningInstance = this;
            lastHeartbeatMillis = SystemClock.elapsedRealtime();
            // Removing before posting keeps a single pending stopRunnable, so a repeated start
            // restarts the ten second window instead of adding a second post.
            handler.removeCallbacks(stopRunnable);
            handler.postDelayed(stopRunnable, 10000L);
        } catch (RuntimeException e) {
                // startForeground can throw, for example when the app may not start a foreground
                // service from the background. The service then stops itself at once.
                Log.w(TAG, "Cannot keep catalogue sync in foreground", e);
                stopKeepAlive();
        }
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2;
    }

    @Override
    public void onTimeout(int i, int i2) {
        Log.w(TAG, "Stopping service: Android foreground service timeout");
        stopKeepAlive();
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        stopKeepAlive();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(stopRunnable);
        // Cleared only when it still points here, so cleanup by an older instance cannot erase a
        // newer one.
        if (runningInstance == this) {
            runningInstance = null;
        }
        super.onDestroy();
    }

    public final void stopKeepAlive() {
        handler.removeCallbacks(stopRunnable);
        if (runningInstance == this) {
            runningInstance = null;
        }
        // 1 is STOP_FOREGROUND_REMOVE, which also removes the notification. stopSelf then leads to
        // onDestroy, whose repeated cleanup has no further effect.
        stopForeground(1);
        stopSelf();
    }
}
