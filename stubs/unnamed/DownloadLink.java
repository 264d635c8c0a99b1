// Stands in for a subtitle service's download link: the url to fetch the file from.
package unnamed;

public final class DownloadLink {
    public final String url;

    public DownloadLink(String url) {
        this.url = url;
    }
}
