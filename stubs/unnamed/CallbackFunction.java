// The listener that the recordings plugin's creator hands in: told whether a background run
// completed successfully (Boolean).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CallbackFunction extends Function1 {
}
