// Stand-in for Kotlin's Sequence over keys (library internal): a source of values to iterate.
package unnamed;

import java.util.Iterator;

public interface KeySequence {
    Iterator iterator();
}
