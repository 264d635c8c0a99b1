package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Probes once at class load for java.sql.Date. When it is present, the flag is set and the three
 * adapter factories are filled in; otherwise all three stay null, so code using them must check
 * isSqlTypesSupported or null first.
 */
public abstract class SqlDateTypes {
    public static final boolean isSqlTypesSupported;
    public static SqlDateAdapter.Factory dateFactory;
    public static SqlTimestampAdapter.Factory timestampFactory;
    public static AdapterFactory timeFactory;

    static {
        boolean supported = false;
        try {
            // A ClassNotFoundException here only leaves support off and does not fail class
            // loading.
            Class.forName("java.sql.Date");
            supported = true;
        }
        catch (ClassNotFoundException classNotFoundException) {
            // java.sql is not available on this platform.
        }
        isSqlTypesSupported = supported;
        if (supported) {
            new SqlDateType(Date.class, 0);
            new SqlDateType(Timestamp.class, 1);
            dateFactory = SqlDateAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
        }
        else {
            dateFactory = null;
            timestampFactory = null;
            timeFactory = null;
        }
    }
}
