// Stands in for the futures library's privileged action that reads the Unsafe instance
// (theUnsafe field) when Unsafe.getUnsafe refuses the caller.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.PrivilegedExceptionAction;
import sun.misc.Unsafe;

public final class UnsafeLoader implements PrivilegedExceptionAction<Unsafe> {
    public static final UnsafeLoader ACTION = new UnsafeLoader();

    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
