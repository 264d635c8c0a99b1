// Stands in for the Firebase messaging service's intent being processed and its completion.
package unnamed;

import android.content.Intent;

public final class IntentTask {
    public final Intent intent;
    public final TaskSource completion = new TaskSource();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
