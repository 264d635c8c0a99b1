/*
 * Value object for a media entry: uri, language, track list, format list and duration. Equality
 * and hashing cover all five fields. The constructor normalizes the language code and builds a
 * request description for each format list entry.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaTrackSet {
    public final Uri uri;
    public final String language;
    public final List tracks;
    public final FormatList formats;
    public final long durationUs;

    static {
        ListFactory.of(0, 1, 2, 3, 4);
        KeyFormat.fromInt(5);
        KeyFormat.fromInt(6);
        KeyFormat.fromInt(7);
    }

    public MediaTrackSet(Uri uri, String language, ExtraConfig extraConfig, List list, FormatList formatList, long durationUs) {
        this.uri = uri;
        // Stored normalized, so equals and hashCode compare normalized codes.
        this.language = LanguageUtils.normalizeLanguageCode(language);
        this.tracks = list;
        this.formats = formatList;
        FormatListBuilder formatListBuilder = FormatList.builder();
        for (int i = 0; i < formatList.size(); i++) {
            // Each format list entry must be a SubtitleConfig, or the cast throws.
            SubtitleConfig subtitleConfig = (SubtitleConfig) formatList.get(i);
            RequestBuilder requestBuilder = new RequestBuilder(0);
            requestBuilder.uri = subtitleConfig.uri;
            requestBuilder.mimeType = subtitleConfig.mimeType;
            requestBuilder.language = subtitleConfig.language;
            requestBuilder.source = subtitleConfig.source;
            requestBuilder.label = subtitleConfig.label;
            formatListBuilder.add(new ByteReaderAdapter(requestBuilder));
        }
        formatListBuilder.build();
        this.durationUs = durationUs;
    }

    /**
     * Identical references return true at once. uri is compared with equals on this side, so it
     * must be non-null; language may be null on both sides.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaTrackSet) {
                MediaTrackSet mediaTrackSet = (MediaTrackSet) obj;
                if (this.uri.equals(mediaTrackSet.uri) && Objects.equals(this.language, mediaTrackSet.language) && Objects.equals(null, null) && this.tracks.equals(mediaTrackSet.tracks) && this.formats.equals(mediaTrackSet.formats) && this.durationUs == mediaTrackSet.durationUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in the usual base-31 polynomial, where 961 is 31^2 and 29791 is 31^3.
     * The final step runs in long arithmetic with durationUs added and is then truncated to int.
     */
    public final int hashCode() {
        int uriHash = this.uri.hashCode() * 31;
        String str = this.language;
        int withLanguage = (uriHash + (str == null ? 0 : str.hashCode())) * 29791;
        int withTracks = (this.tracks.hashCode() + withLanguage) * 961;
        return (int) ((this.formats.hashCode() + withTracks) * 31 * 31L + this.durationUs);
    }
}
