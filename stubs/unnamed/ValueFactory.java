// Stand-in for a value provider (library internal): a Kotlin Function0 that is also an Action.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueFactory extends Action, Function0 {
}
