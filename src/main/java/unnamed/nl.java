/*
 * Runnable that fetches a list of strings from the work database for workSpecId and passes each to
 * vf.d with the WorkManagerImpl. Mode 0 builds the query with m50 and 17; any other mode uses 23.
 * Otherwise the two branches are identical.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.Iterator;
import java.util.List;

public final class nl implements Runnable {
    public final int q;
    public final WorkDatabase r;
    public final String s;
    public final WorkManagerImpl t;

    public nl(WorkDatabase database, String workSpecId, WorkManagerImpl progressTracker, int mode) {
        this.q = mode;
        this.r = database;
        this.s = workSpecId;
        this.t = progressTracker;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 0:
                WorkDatabase workDatabase = this.r;
                fe3 fe = new fe3(workDatabase);
                String str = this.s;
                // Throws NullPointerException for a null id in mode 0; the default branch has no
                // such check.
                str.getClass();
                Iterator<String> it = ((List) ft1.F(fe.a, true, false, new m50(str, 17))).iterator();
                while (it.hasNext()) {
                    vf.d(this.t, it.next());
                }
                return;
            default:
                WorkDatabase workDatabase2 = this.r;
                fe3 fe2 = new fe3(workDatabase2);
                String str2 = this.s;
                Iterator<String> it2 = ((List) ft1.F(fe2.a, true, false, new m50(str2, 23))).iterator();
                while (it2.hasNext()) {
                    vf.d(this.t, it2.next());
                }
                return;
        }
    }
}
