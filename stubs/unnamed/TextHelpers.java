// Stands in for the media library's bundle-key helper as SubtitleConfig names it: the keys of several
// field indices at once, each the index in base 36 (see Stubs2).
package unnamed;

public final class TextHelpers {
    public static String[] indexKeys(int... indices) {
        String[] keys = new String[indices.length];
        for (int i = 0; i < indices.length; i++) {
            keys[i] = Stubs2.requireIndex(indices[i]);
        }
        return keys;
    }
}
