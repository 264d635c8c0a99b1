// Stands in for WorkManager's generated query of the work specs of one unique work name (kind 1).
package unnamed;

import java.util.concurrent.Callable;

public final class WorkInfoLoader implements Callable {
    public final String name;
    public final WorkSpecQueries queries;
    public final int kind;

    public WorkInfoLoader(String name, WorkSpecQueries queries, int kind) {
        this.name = name;
        this.queries = queries;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return this.queries.workSpecsForName(this.name);
    }
}
