// Stands in for the protobuf runtime's unsafe-memory helper: whether direct memory access is
// available, the platform byte order, and object-field reads and writes by field offset.
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

public final class EncodingFlags {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean useUnsafe = UNSAFE != null;
    public static final boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Object h(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void o(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
