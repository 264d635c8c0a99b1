// Stands in for Room's InvalidationTracker: the tables a live query may watch, and the container
// holding the live data made on this database.
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class TableTracker {
    public final Schema schema;
    public final TrackedLiveDataContainer liveDataContainer = new TrackedLiveDataContainer(null);

    /** How many observers watch each table, by table id. */
    public final IdCounter counter;

    public TableTracker(String[] tables) {
        this.schema = new Schema(tables);
        this.counter = new IdCounter(tables.length);
    }

    public static final class Schema {
        public final Set<String> tables = new HashSet<>();

        public Schema(String[] tables) {
            for (String table : tables) {
                this.tables.add(table.toLowerCase(Locale.US));
            }
        }

        /** Table names are matched without case; an unknown name fails. */
        public final String[] resolveTables(String[] names) {
            String[] resolved = Arrays.copyOf(names, names.length);
            for (int i = 0; i < names.length; i++) {
                resolved[i] = names[i].toLowerCase(Locale.US);
                if (!this.tables.contains(resolved[i])) {
                    throw new IllegalArgumentException("There is no table with name " + names[i]);
                }
            }
            return resolved;
        }
    }
}
