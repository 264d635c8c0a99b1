// Stands in for the collections library's array map under its short name; a hash map does the work.
package unnamed;

import java.util.HashMap;

public final class hl0 extends HashMap {
    public hl0(int capacity) {
        super(capacity);
    }
}
