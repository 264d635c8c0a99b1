/*
 * Reads the active network from a ConnectivityManager into an hs1. The hs1 carries connected,
 * validated, metered and not-roaming flags plus the caller's z. A SecurityException is logged and
 * leads to a reduced result instead of being thrown.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateReader {
    public static final String TAG = gb1.j("NetworkStateTracker");

    public static final hs1 getNetworkState(ConnectivityManager connectivityManager, boolean z) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean z2 = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            boolean z3 = false;
            try {
                // Failing here loses only the validated flag; the other flags are still read
                // below.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Capability 16 is NET_CAPABILITY_VALIDATED in the Android API.
                if (networkCapabilities != null && networkCapabilities.hasCapability(16)) {
                    z3 = true;
                }
            } catch (SecurityException e) {
                gb1.g().e(TAG, "Unable to validate active network", e);
            }
            // The fourth flag is true only when network info exists and is not roaming.
            return new hs1(z2, z3, connectivityManager.isActiveNetworkMetered(), (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) ? false : true, z);
        } catch (SecurityException e2) {
            gb1.g().e(TAG, "Unable to get active network state", e2);
            // Used when the outer read fails: every flag is false except the fourth, which is
            // true.
            return new hs1(false, false, false, true, z);
        }
    }
}
