// Stands in for Kotlin's two-argument function type (kotlin.jvm.functions.Function2).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallback extends Function2 {
}
