// Stands in for the Firebase messaging plugin's hand-over of a background message to the Dart
// callback (kind 27). No Dart isolate runs here, so the message is logged and the waiting worker is
// released.
package unnamed;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

public final class IntentRunnable implements Runnable {
    public final Intent intent;
    public final int kind;
    public final CountDownLatch latch;

    public IntentRunnable(Intent intent, int kind, CountDownLatch latch) {
        this.intent = intent;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Log.i("FLTFireMsgService", "Background message not delivered: no Dart isolate (" + this.intent.getAction() + ")");
        this.latch.countDown();
    }
}
