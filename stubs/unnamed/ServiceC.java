// Stand-in for the work library's WorkTag table access (library internal): handle() inserts one row
// through the given connection, ignoring a row that is already there.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ServiceC {
    public final WorkDatabase_Impl database;
    public final ServiceC delegate = this;

    public ServiceC(WorkDatabase_Impl database) {
        this.database = database;
    }

    public final void handle(Value connection, ServiceCHandler row) {
        ResultCursor statement = connection.prepareStatement("INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)");
        try {
            statement.bindString(1, row.tag);
            statement.bindString(2, row.workSpecId);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
