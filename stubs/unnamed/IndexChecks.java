// Stands in for the collections library's precondition checks on element indexes.
package unnamed;

import java.util.Objects;

public final class IndexChecks {

    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) {
        return Objects.checkIndex(index, size);
    }
}
