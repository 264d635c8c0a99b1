// Stands in for Kotlin's no-argument function type (kotlin.jvm.functions.Function0), as held for a
// deferred callback.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface mq1 extends Function0 {
}
