// Stand-in for androidx.window's WindowBackend: registers and removes consumers of window layout
// updates per context.
package unnamed;

import android.content.Context;

public interface LayoutBackend {
    void addListener(Context context, TaskExecutor executor, InfoConsumer callback);

    void removeListener(InfoConsumer callback);
}
