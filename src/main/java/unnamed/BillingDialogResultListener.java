/*
 * Handles the result of a billing dialog launched by the proxy activity. It turns the returned
 * intent into a billing response code through lm3.e, sends that code and the intent's extras to
 * one of the activity's result receivers, and then finishes the activity. The kind field chooses
 * the receiver and the log wording: 0 uses Q with the external offer message, and any other value
 * uses T with the program info message. Every path finishes the activity, and a log line is
 * written unless the dialog result is -1 and the response code is 0.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;

public final class BillingDialogResultListener implements z3 {
   public final int kind;
   public final ProxyBillingActivityV2 activity;

   public BillingDialogResultListener(ProxyBillingActivityV2 proxyBillingActivityV2, int i) {
      this.kind = i;
      this.activity = proxyBillingActivityV2;
   }

   @Override
   public final void g(Object obj) {
      y3 activityResult;
      Intent intent;
      int i;
      String string;
      Bundle bundle;
      // Both branches run the same steps and differ only in which receiver field they read and the
      // text they log.
      switch (this.kind) {
         case 0:
            activityResult = (y3)obj;
            intent = activityResult.r;
            i = lm3.e("ProxyBillingActivityV2", intent).a;
            ResultReceiver resultReceiver = this.activity.Q;
            // A missing receiver only skips forwarding; the activity is still finished below.
            if (resultReceiver != null) {
               // A null intent still forwards the response code, with a null bundle.
               if (intent != null) {
                  bundle = intent.getExtras();
               }
               else {
                  bundle = null;
               }

               resultReceiver.send(i, bundle);
            }

            int j = activityResult.q;
            // Both conditions must hold to skip the log: resultCode -1 (Activity.RESULT_OK) and
            // response code 0. For example, resultCode -1 with response 3 is logged before
            // finishing.
            if (j == -1 && i == 0) {
               this.activity.finish();
               return;
            }

            lm3.h("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + j + " and billing's responseCode: " + i);
            this.activity.finish();
            return;
         default:
            activityResult = (y3)obj;
            intent = activityResult.r;
            i = lm3.e("ProxyBillingActivityV2", intent).a;
            ResultReceiver resultReceiver2 = this.activity.T;
            if (resultReceiver2 != null) {
               if (intent != null) {
                  bundle = intent.getExtras();
               }
               else {
                  bundle = null;
               }

               resultReceiver2.send(i, bundle);
            }

            int k = activityResult.q;
            if (k == -1 && i == 0) {
               this.activity.finish();
               return;
            }

            string = "Billing program info dialog finished with resultCode " + k + " and billing's responseCode: " + i;
            lm3.h("ProxyBillingActivityV2", string);
            this.activity.finish();
            return;
      }
   }
}
