/*
 * Immutable value holding a media item's url, title, live flag and playback position in
 * milliseconds, with equality, hashing and a string form built over all four fields.
 */
package unnamed;

public final class Media {

    public final String url;

    public final String title;

    public final boolean live;

    public final long positionMs;

    public Media(String url, String title, boolean live, long positionMs) {
        this.url = url;
        this.title = title;
        this.live = live;
        this.positionMs = positionMs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        // Strings are compared through w21.b, while live and positionMs must match exactly; any
        // single mismatch makes the two unequal.
        if (!w21.b(this.url, media.url) || !w21.b(this.title, media.title) || this.live != media.live || this.positionMs != media.positionMs) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds url, title and live in that order, passing the multiplier 31 to each step, then
        // adds the hash of positionMs without multiplying it.
        return Long.hashCode(this.positionMs) + CommonHelpers.hashBoolean(SharedHelpers.hashString(this.title, this.url.hashCode() * 31, 31), 31, this.live);
    }

    public String toString() {
        StringBuilder sbH = CommonHelpers.newBuilder("Media(url=", this.url, ", title=", this.title, ", live=");
        sbH.append(this.live);
        sbH.append(", positionMs=");
        sbH.append(this.positionMs);
        sbH.append(")");
        return sbH.toString();
    }
}
