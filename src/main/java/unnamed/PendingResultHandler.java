/*
 * Runs pending-result messages on the handler's looper. A message with what 1 carries a Pair of a
 * ResultListener and an Outcome, and the outcome is delivered to that listener. A message with
 * what 2 carries a BasePendingResult, and c is called on it with Status.v. Any other code is
 * reported through Log.wtf, with a new Exception attached for its stack trace.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends LooperHandler {
    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            Pair pair = (Pair) message.obj;
            ResultListener listener = (ResultListener) pair.first;
            Outcome outcome = (Outcome) pair.second;
            try {
                listener.onResult(outcome);
                return;
            } catch (RuntimeException e) {
                int ignored = BasePendingResult.k;
                // The listener's RuntimeException is rethrown unchanged, so it still reaches the
                // looper.
                throw e;
            }
        } else if (what != 2) {
            int code = message.what;
            // The capacity is the code's digit count plus 34, the length of the message prefix;
            // for example, code 7 gives a capacity of 35.
            StringBuilder sb = new StringBuilder(String.valueOf(code).length() + 34);
            Log.wtf("BasePendingResult", StringConcat.build(code, "Don't know how to handle message: ", sb), new Exception());
        } else {
            ((BasePendingResult) message.obj).c(Status.v);
        }
    }

    public PendingResultHandler(Looper looper, int flags) {
        super(looper, flags);
    }
}
