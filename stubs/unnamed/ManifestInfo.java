// Stands in for the media library's codec info: the decoder's name.
package unnamed;

public final class ManifestInfo {
    public final String name;

    public ManifestInfo(String name) {
        this.name = name;
    }
}
