// Stands in for the Kotlin helper that copies a collection into a new, independent list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSupport {

    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
