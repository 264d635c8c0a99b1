/*
 * Reads an s21 stored at offset in target through EncodingFlags. When its q flag is false,
 * replaces it with the result of d and writes that back.
 */
package unnamed;

public final class GrowableFieldUtil {
    public static s21 growArray(long offset, Object target) {
        s21 list = (s21) EncodingFlags.h(offset, target);
        if (!((a72) list).q) {
            int size = ((a72) list).s;
            // The argument passed to d is 10 when s is 0, otherwise double s. For example, 0 gives
            // 10 and 10 gives 20.
            list = ((a72) list).d(size == 0 ? 10 : size << 1);
            EncodingFlags.o(offset, target, list);
        }
        return list;
    }
}
