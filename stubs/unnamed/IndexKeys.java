// Stands in for the media library's bundle-key helper as SubtitleConfig names it: a field index as its
// key string (see Stubs2).
package unnamed;

public final class IndexKeys {
    public static String of(int index) {
        return Stubs2.requireIndex(index);
    }
}
