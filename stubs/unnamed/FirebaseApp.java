// Stand-in for the Firebase app (outside service, no network): named apps with their options and
// components, kept in this process.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    public final Context context;
    public final String name;
    public final AppOptionsBuilder options;
    public final AtomicBoolean deleted = new AtomicBoolean();
    public final Map<Class, Object> componentRuntime = new HashMap<>();

    public FirebaseApp(Context context, String name, AppOptionsBuilder options) {
        this.context = context;
        this.name = name;
        this.options = options;
        // Only the installations component is registered, while the SDK gathers components from
        // its registrars.
        this.componentRuntime.put(FirebaseInstallationsApi.class, new FirebaseInstallations(this));
    }

    public static FirebaseApp initialize(AppOptionsBuilder options, Context context, String name) {
        synchronized (INSTANCES) {
            // The name is used untrimmed, while the SDK trims it before this check.
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            FirebaseApp app = new FirebaseApp(appContext, name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public final void checkNotDeleted() {
        if (this.deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
