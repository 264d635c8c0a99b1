// Stands in for the Flutter plugin's error callback: a Function1 that receives the failure.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ErrorCallback extends Function1 {
}
