// Stands in for the JSON library's java.sql.Timestamp adapter: the SqlDateAdapter with a date and
// time pattern ("Jan 5, 2024, 3:04:05 PM").
package unnamed;

import java.sql.Timestamp;

public final class SqlTimestampAdapter {
    public static final Factory FACTORY = new Factory();

    public static final class Factory extends SqlDateAdapter.Factory {
        public Factory() {
            super(Timestamp.class, "MMM d, yyyy, h:mm:ss a");
        }
    }
}
