// Stands in for Kotlin's insertion-ordered set builder result; hands on to java.util.LinkedHashSet.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class sk2 extends LinkedHashSet {

    public sk2() {
        super();
    }

    public sk2(Collection elements) {
        super(elements);
    }
}
