// Stands in for the media library's holder of a platform media format being configured.
package unnamed;

public final class MediaFormatHolder {
    public final Object format;

    public MediaFormatHolder(Object format) {
        this.format = format;
    }
}
