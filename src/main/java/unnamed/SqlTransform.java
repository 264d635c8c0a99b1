package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Turns one value into its piece of an SQL list. Kinds 19 and 22 give a "?" placeholder, whose
 * value the caller binds. Where the caller binds nothing, kind 21 gives the value as a quoted
 * literal and kind 20 gives "WHEN 'source' THEN rank" for a Map.Entry of source id to rank.
 */
public final class SqlTransform implements Function1 {
    public final int kind;

    public SqlTransform(int kind) {
        this.kind = kind;
    }

    public static String quote(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 20: {
                Map.Entry entry = (Map.Entry) value;
                Object rank = entry.getValue();
                long order = rank instanceof Number ? ((Number) rank).longValue() : Long.parseLong(String.valueOf(rank).trim());
                return "WHEN " + quote(entry.getKey()) + " THEN " + order;
            }
            case 21:
                return quote(value);
            default:
                return "?";
        }
    }
}
