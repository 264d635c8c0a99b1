// Stand-in for the work library's Dependency table access (library internal): handle() inserts one row
// through the given connection, ignoring a row that is already there.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ServiceB {
    public final WorkDatabase_Impl database;
    public final ServiceB delegate = this;

    public ServiceB(WorkDatabase_Impl database) {
        this.database = database;
    }

    public final void handle(Value connection, ServiceBHandler row) {
        ResultCursor statement = connection.prepareStatement("INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)");
        try {
            statement.bindString(1, row.workSpecId);
            statement.bindString(2, row.prerequisiteId);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
