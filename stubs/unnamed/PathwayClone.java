// Stands in for an HLS content steering PATHWAY-CLONE: a new pathway id built from a base pathway.
package unnamed;

public final class PathwayClone {
    public final String baseId;
    public final String id;
    public final UriReplacement uriReplacement;

    public PathwayClone(String baseId, String id, UriReplacement uriReplacement) {
        this.baseId = baseId;
        this.id = id;
        this.uriReplacement = uriReplacement;
    }
}
