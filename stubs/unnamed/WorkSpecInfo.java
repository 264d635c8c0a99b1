// Stands in for WorkManager's WorkSpec: WORK_INFO_MAPPER turns the specs read from the database into
// the list the observers get, one entry per spec, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpecInfo {
    public static final ValueMapper WORK_INFO_MAPPER = specs -> specs == null ? null : new ArrayList((List) specs);
}
