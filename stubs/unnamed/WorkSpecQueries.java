// Stands in for WorkManager's database together with its WorkSpec DAO: the work specs of each
// unique work name, and the table tracker that live queries on it register with.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WorkSpecQueries {
    public final WorkSpecQueries database = this;
    public final TableTracker tracker = new TableTracker(new String[]{"WorkTag", "WorkProgress", "workspec", "workname"});
    public final HashMap<String, List> specsByName = new HashMap<>();

    public final WorkSpecQueries workSpecDao() {
        return this;
    }

    public final TableTracker invalidationTracker() {
        return this.tracker;
    }

    public final synchronized List workSpecsForName(String name) {
        List specs = this.specsByName.get(name);
        return specs == null ? new ArrayList() : new ArrayList(specs);
    }
}
