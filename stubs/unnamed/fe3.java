// Stands in for WorkManager's work spec queries under their short name: a is the work database they
// run on (m50 holds each query, ft1 runs it).
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class fe3 {
    public final WorkDatabase a;

    public fe3(WorkDatabase database) {
        this.a = database;
    }
}
