// Stands in for the media engine's subtitle configuration builder: the subtitle uri and the
// optional mime type, language, source and label that SubtitleConfig copies.
package unnamed;

import android.net.Uri;

public final class Builder {
    public Uri uri;
    public String mimeType;
    public String language;
    public String source;
    public String label;

    public Builder(Uri uri) {
        this.uri = uri;
    }
}
