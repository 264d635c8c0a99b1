// Stands in for the protobuf library's message under its short name: the nested record that
// PlayerStateHandler fills field by field (through po1) from a nested reader.
package unnamed;

import java.util.HashMap;

public final class so1 {
    /** Field values by field number, as the reader walks them. */
    public final HashMap<Integer, Object> fields = new HashMap<>();
}
