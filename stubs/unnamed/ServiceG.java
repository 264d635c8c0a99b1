// Stand-in for the work library's Preference table access (library internal): handle() inserts one row
// through the given connection, replacing the stored value.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ServiceG {
    public final WorkDatabase_Impl database;
    public final ServiceG delegate = this;

    public ServiceG(WorkDatabase_Impl database) {
        this.database = database;
    }

    public final void handle(Value connection, ServiceGHandler row) {
        ResultCursor statement = connection.prepareStatement("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)");
        try {
            statement.bindString(1, row.key);
            statement.bindLong(2, row.longValue);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
