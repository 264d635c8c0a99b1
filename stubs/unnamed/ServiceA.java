// Stand-in for the work library's work-spec table access (library internal). Work specs are
// written by the served work library itself, so this copy refuses to write one.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ServiceA {
    public final WorkDatabase_Impl database;
    public final ServiceA delegate = this;

    public ServiceA(WorkDatabase_Impl database) {
        this.database = database;
    }

    public final void handle(Value connection, Object workSpec) {
        throw new IllegalStateException("Work specs are written by the work library");
    }

    public final void onRequest(StatementDatabase connection, WorkSpecInfo workSpec) {
        throw new IllegalStateException("Work specs are written by the work library");
    }

    public final void onCancel(StatementDatabase connection, WorkSpecInfo workSpec) {
        throw new IllegalStateException("Work specs are written by the work library");
    }
}
