// Stands in for the billing library's proxy activity that shows the store's external-offer and
// program-info dialogs. Billing is not served here: no dialog is shown, and the activity holds only
// the receivers its dialog results are reported to (Q: external offer, T: billing program info).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver Q;
    public ResultReceiver T;
}
