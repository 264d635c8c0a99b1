// Stands in for the JSON library's reflective field table: fields by JSON name for reading, and in
// declaration order for writing.
package unnamed;

import java.util.List;
import java.util.Map;

public final class FieldBindings {
    public final Map byName;
    public final List ordered;

    public FieldBindings(Map byName, List ordered) {
        this.byName = byName;
        this.ordered = ordered;
    }
}
