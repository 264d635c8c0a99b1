// Stands in for the media library's progressive media source factory with its extractors factory.
package unnamed;

public final class ClassPair {
    public final int kind;
    public final Object extractorsFactory;

    public ClassPair(int kind, Object extractorsFactory) {
        this.kind = kind;
        this.extractorsFactory = extractorsFactory;
    }
}
