// Stands in for Kotlin's no-argument function type (kotlin.jvm.functions.Function0).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface as0 extends Function0 {
}
