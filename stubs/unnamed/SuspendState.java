// Stands in for the coroutine library's COROUTINE_SUSPENDED marker, handing on to kotlin-stdlib's.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
