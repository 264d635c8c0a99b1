// Stands in for the string concatenation helpers the compiler inlined, under the name some callers use.
package unnamed;

public final class YouTubeBaseUtils {
    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** The bundle keys of the given field indexes, as ArrayUtils.intToKey makes each. */
    public static String[] keysOf(int... indexes) {
        String[] keys = new String[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            keys[i] = ArrayUtils.intToKey(indexes[i]);
        }
        return keys;
    }
}
