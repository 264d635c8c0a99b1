package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Turns telephony display info into a network type for its registration: an LTE cell shown as 5G
 * (NR non-standalone or advanced) gives 10, anything else 5.
 */
public final class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final PhoneStateRegistration registration;

    public TelephonyCallbackAdapter(PhoneStateRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean fiveG = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        this.registration.update(fiveG ? 10 : 5);
    }
}
