// Stands in for the media library's audio attributes; 3 is the movie content type.
package unnamed;

public final class AudioSetting {
    public final int contentType;

    public AudioSetting(int contentType) {
        this.contentType = contentType;
    }
}
