// Stands in for the JSON library's java.sql.Time adapter: the SqlDateAdapter with a time pattern
// ("03:04:05 PM").
package unnamed;

import java.sql.Time;

public final class SqlTimeAdapter {
    public static final AdapterFactory FACTORY = new SqlDateAdapter.Factory(Time.class, "hh:mm:ss a");
}
