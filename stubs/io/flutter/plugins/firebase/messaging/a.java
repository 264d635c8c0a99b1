// Stands in for the Firebase messaging plugin's work-queue service base (a JobIntentService): q
// hands out queued work, u holds work queued without it; c is called when the processor runs dry.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import unnamed.WorkDispatcher;

public abstract class a extends Service {
    public WorkDispatcher q;
    public final ArrayList u = new ArrayList();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Stops the service once no queued work is left. */
    public void c() {
        synchronized (this.u) {
            if (this.u.isEmpty()) {
                stopSelf();
            }
        }
    }
}
