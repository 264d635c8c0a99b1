// Stand-in name for the work library's output data (library internal); androidx.work.Data does the
// serializing.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class OutputData {
    public static final OutputData EMPTY = new OutputData(Collections.emptyMap());

    public final Map<String, Object> values;

    public OutputData(Map<String, Object> values) {
        this.values = values;
    }
}
