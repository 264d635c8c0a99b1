// Stands in for Firebase Cloud Messaging (not served, and its server can't be had): d() is the
// instance of the default Firebase app, d its manifest settings, g the executor its requests run on.
// A request that needs the messaging server (kj0, b, o) fails with SERVICE_NOT_AVAILABLE, as
// messaging does on a device without Play services.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.FirebaseApp;
import unnamed.Task;
import unnamed.zk3;

public final class FirebaseMessaging {
    public static FirebaseMessaging instance;

    public final Context context;
    public final Metadata d;
    public final Executor g = Executors.newSingleThreadExecutor();

    public FirebaseMessaging(Context context) {
        this.context = context;
        this.d = new Metadata(context);
    }

    /** The messaging instance of the default Firebase app. */
    public static synchronized FirebaseMessaging d() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().context);
        }
        return instance;
    }

    /** The failure of a request that needs the messaging server. */
    public static IOException serviceNotAvailable() {
        return new IOException("SERVICE_NOT_AVAILABLE");
    }

    public final Task b() {
        return zk3.A(serviceNotAvailable());
    }

    public final Task o() {
        return zk3.A(serviceNotAvailable());
    }

    /** The app's manifest settings for messaging. */
    public static final class Metadata {
        public final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        /** Whether the manifest enables the installation-id API (firebase_messaging_installation_id_enabled). */
        public final boolean i() {
            try {
                ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData != null && info.metaData.getBoolean("firebase_messaging_installation_id_enabled", false);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
