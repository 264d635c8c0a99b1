// Stand-in for a no-argument function (library internal); Kotlin's Function0 is the type, and the
// first commit hands it on where an Action is asked for (PlayerSessionHandler.sendHeartbeat).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Thunk extends Function0, Action {
}
