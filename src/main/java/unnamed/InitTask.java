/*
 * Performs one of three pieces of start-up work, picked by kind when the task is built. The
 * Scheduler constructor takes its kind from the caller. The FirebaseApp constructor always
 * produces kind 2, which reports the app's settings to a TaskSource.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class InitTask implements Runnable {
    public final int kind;
    public final Scheduler owner;
    public final FirebaseApp app;
    public final TaskSource source;
    public final ApiCallback api;

    public InitTask(final Scheduler owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.app = null;
        this.source = null;
        this.api = null;
    }

    public InitTask(final FirebaseApp app, final TaskSource source, final ApiCallback api) {
        this.kind = 2;
        this.owner = null;
        this.app = app;
        this.source = source;
        this.api = api;
    }

    @Override
    public final void run() {
        // Kind 0 runs pending work; kind 2 reports an initialised Firebase app; every other kind
        // attaches the scheduler to FeatureFlags.
        final int kind = this.kind;
        final Object o = this.owner;
        switch (kind) {
            case 2: {
                // Completes the source with the initialised app as the Firebase core channel
                // reports it: its name, its options and the plugins' constants.
                try {
                    // An exception thrown while the maps are being built goes to source.fail
                    // instead of leaving run. HashMap allows null values, so options that are not
                    // set are stored as null.
                    final Map options = new HashMap();
                    options.put("apiKey", this.app.options.apiKey);
                    options.put("appId", this.app.options.applicationId);
                    options.put("messagingSenderId", this.app.options.gcmSenderId);
                    options.put("projectId", this.app.options.projectId);
                    options.put("databaseURL", this.app.options.databaseUrl);
                    options.put("storageBucket", this.app.options.storageBucket);
                    options.put("trackingId", this.app.options.gaTrackingId);
                    final Map result = new HashMap();
                    result.put("name", this.app.name);
                    result.put("options", options);
                    result.put("pluginConstants", new HashMap());
                    this.source.succeed(result);
                } catch (Exception e) {
                    this.source.fail(e);
                }
                return;
            }
            case 0: {
                final Scheduler i = (Scheduler)o;
                i.runPending();
                return;
            }
            default: {
                final Scheduler i = (Scheduler)o;
                final ServiceHolder e = i.holder;
                FeatureFlags instance;
                // Creates the FeatureFlags instance only once and keeps it in the holder, so later
                // runs reuse the cached instance.
                if ((instance = (FeatureFlags)e.instance) == null) {
                    instance = FeatureFlags.getInstance((Context)e.context);
                    e.instance = instance;
                }
                instance.attach(i);
            }
        }
    }
}
