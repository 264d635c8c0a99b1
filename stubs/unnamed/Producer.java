// Stands in for a library factory function (kotlin Function0): each invoke makes a value.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0 {
}
