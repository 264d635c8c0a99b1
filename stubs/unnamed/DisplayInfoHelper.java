// Stands in for the media library's 5G detection: on API 31+ a 4G connection may be 5G
// non-standalone, which only the telephony display info tells. The first display info received
// decides, then the listener is removed.
package unnamed;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

public final class DisplayInfoHelper {
    public static void listenForDisplayInfo(Context context, ExecutorHolder monitor) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            monitor.updateNetworkType(5);
            return;
        }
        try {
            DisplayInfoListener listener = new DisplayInfoListener(telephonyManager, monitor);
            telephonyManager.registerTelephonyCallback(monitor.executor, listener);
        } catch (RuntimeException e) {
            // Without access to telephony the connection stays reported as 4G.
            monitor.updateNetworkType(5);
        }
    }

    static final class DisplayInfoListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        final TelephonyManager telephonyManager;
        final ExecutorHolder monitor;

        DisplayInfoListener(TelephonyManager telephonyManager, ExecutorHolder monitor) {
            this.telephonyManager = telephonyManager;
            this.monitor = monitor;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
            int override = displayInfo.getOverrideNetworkType();
            // Overrides 3 (NR NSA) and 4 (NR advanced) mean 5G non-standalone: type 10.
            boolean nonStandalone = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            this.monitor.updateNetworkType(nonStandalone ? 10 : 5);
            this.telephonyManager.unregisterTelephonyCallback(this);
        }
    }
}
