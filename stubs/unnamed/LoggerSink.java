// Stand-in for the work-scheduling library's logger contract that WorkLogger fills.
package unnamed;

import android.content.Context;

public interface LoggerSink {
    int getStatus(Context context, boolean useUserBuild);

    int getLevel(Context context);
}
