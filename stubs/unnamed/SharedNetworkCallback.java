// Stand-in for the work library's shared network callback (library internal): the requests that use
// it and the last network state it saw.
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashSet;

public final class SharedNetworkCallback {
    public static final Object lock = new Object();
    public static final LinkedHashSet requests = new LinkedHashSet();
    public static final ConnectivityManager.NetworkCallback sharedCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network changed, NetworkCapabilities capabilities) {
            synchronized (lock) {
                network = changed;
                lastCapabilities = capabilities;
            }
        }

        @Override
        public void onLost(Network lost) {
            synchronized (lock) {
                network = null;
                lastCapabilities = null;
            }
        }
    };
    public static NetworkCapabilities lastCapabilities;
    public static Network network;
    public static boolean registered;
}
