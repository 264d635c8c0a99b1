// Stand-in for the work library's SystemIdInfo table access (library internal): handle() inserts one row
// through the given connection, ignoring a row that is already there.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ServiceD {
    public final WorkDatabase_Impl database;
    public final ServiceD delegate = this;

    public ServiceD(WorkDatabase_Impl database) {
        this.database = database;
    }

    public final void handle(Value connection, ServiceDHandler row) {
        ResultCursor statement = connection.prepareStatement("INSERT OR IGNORE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)");
        try {
            statement.bindString(1, row.workSpecId);
            statement.bindLong(2, row.generation);
            statement.bindLong(3, row.systemId);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
