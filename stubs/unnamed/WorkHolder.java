// Stand-in for a work-cancel request (library internal): the executor, context and tag it runs with.
package unnamed;

import android.content.Context;

public final class WorkHolder {
    public final TaskExecutor executor;
    public final Context context;
    public final String tag;

    public WorkHolder(TaskExecutor executor, Context context, String tag) {
        this.executor = executor;
        this.context = context;
        this.tag = tag;
    }
}
