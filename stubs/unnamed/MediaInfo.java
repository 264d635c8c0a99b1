// Stand-in for the media library's media metadata (library internal): the empty metadata.
package unnamed;

public final class MediaInfo {
    public static final MediaInfo empty = new MediaInfo(null);

    public final String title;

    public MediaInfo(String title) {
        this.title = title;
    }
}
