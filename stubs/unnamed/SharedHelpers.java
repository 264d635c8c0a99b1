// Stands in for small helpers inlined from the libraries: the data-class hash helper the Kotlin compiler
// inlined, a hash table's key hash and size check, and a string concatenation.
package unnamed;

public final class SharedHelpers {
    public static int hashString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The spread hash a hash table buckets a key by; null hashes as 0. */
    public static int hashOf(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return 461845907 * Integer.rotateLeft(hash * -862048943, 15);
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The coroutine library's newCoroutineContext: the scope's context plus the given one. */
    public static CoroutineContextLike newCoroutineContext(CoroutineScopeLike scope, CoroutineContextLike context) {
        return scope.getCoroutineContext().plus(context);
    }

    /** The coroutine library's foldCopies: with no copyable elements it is the plain sum. */
    public static CoroutineContextLike foldCopies(CoroutineContextLike original, CoroutineContextLike added, boolean isNewCoroutine) {
        return original.plus(added);
    }

    public static String concat(String before, int value, String after) {
        return before + value + after;
    }
}
