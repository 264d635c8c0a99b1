// Stands in for the coroutine library's access to sun.misc.Unsafe under this name; UnsafeAccess
// loads it.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeHolder {
    public static final Unsafe UNSAFE = UnsafeAccess.UNSAFE;
}
