// Stand-in for a queued job-service work item (library internal): its intent, and the step that
// marks it done.
package unnamed;

import android.content.Intent;

public final class WorkItem {
    public final Intent intent;
    public final Runnable completion;

    public WorkItem(Intent intent, Runnable completion) {
        this.intent = intent;
        this.completion = completion;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final void complete() {
        this.completion.run();
    }
}
