// Stand-in for kotlin-stdlib's closeFinally, handed on to kotlin-stdlib.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class ApiResponseKt {
    /** Closes; a failure while closing is added to cause, or thrown when cause is null. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
