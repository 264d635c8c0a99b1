// Stands in for kotlin's three-argument function type as a shared default is held.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TriFunction extends Function3 {
}
