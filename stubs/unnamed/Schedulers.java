// Stand-in for the work library's scheduling step (library internal), handing on to the served one.
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class Schedulers {
    public static void schedule(Object configuration, WorkDatabase database, List schedulers) {
        androidx.work.impl.Schedulers.schedule((Configuration) configuration, database, schedulers);
    }
}
