/*
 * Declares two suspending operations, each completed through a Suspension continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface StateSink extends SinkBase {

    Object awaitValue(Suspension c);

    Object collect(StateSource source, Function2 block, Suspension c);
}
