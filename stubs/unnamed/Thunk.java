// Stand-in for a no-argument function (library internal); Kotlin's Function0 is the type.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Thunk extends Function0 {
}
