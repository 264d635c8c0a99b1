// Stands in for the work library's network constraint controller on API 28 and later: it applies
// to every work that needs a network, and asks the ConnectivityManager directly.
package unnamed;

import android.net.ConnectivityManager;

public final class ConnectivityManagerController implements NetworkCheck {
    public final ConnectivityManager connectivityManager;

    public ConnectivityManagerController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean appliesTo(RouteItem network) {
        return network.constraints.requiredNetworkType != RequiredNetworkType.NOT_REQUIRED;
    }

    @Override
    public final StatusFlow observe(Object config) {
        return new Observation(this.connectivityManager, config);
    }

    /** The watch of one work's network need on the ConnectivityManager. */
    public static final class Observation implements StatusFlow {
        public final ConnectivityManager connectivityManager;
        public final Object config;

        public Observation(ConnectivityManager connectivityManager, Object config) {
            this.connectivityManager = connectivityManager;
            this.config = config;
        }
    }
}
