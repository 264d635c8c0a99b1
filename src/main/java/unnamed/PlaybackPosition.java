/*
 * Immutable value describing a playback point: the media item and its index, the period uid and
 * index, and the position. For ads it also holds the ad group, the ad index and the content
 * position. equals and hashCode cover all nine fields, and the object fields are compared with
 * Objects.equals.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPosition {
    public final int adGroupIndex;
    public final int adIndex;
    public final long contentPositionMs;
    public final PlaybackItem mediaItem;
    public final int mediaItemIndex;
    public final int periodIndex;
    public final Object periodUid;
    public final long positionMs;
    public final Object uid;

    static {
        YouTubeBaseUtils.keysOf(0, 1, 2, 3, 4);
        ArrayUtils.intToKey(5);
        ArrayUtils.intToKey(6);
    }

    /**
     * The arguments come in this order: uid, item index, item, period uid, period index, position,
     * content position, ad group, ad index. Only the two indices are checked, and a negative one
     * makes checkArgument receive false. Every other value, including null objects, is stored as
     * given.
     */
    public PlaybackPosition(Object obj, int i, PlaybackItem playbackItem, Object obj2, int i2, long j, long j2, int i3, int i4) {
        boolean z = true;
        Preconditions.checkArgument(i >= 0);
        if (i2 < 0) {
            z = false;
        }
        Preconditions.checkArgument(z);
        this.uid = obj;
        this.mediaItemIndex = i;
        this.mediaItem = playbackItem;
        this.periodUid = obj2;
        this.periodIndex = i2;
        this.positionMs = j;
        this.contentPositionMs = j2;
        this.adGroupIndex = i3;
        this.adIndex = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches the exact class rather than using instanceof. The int and long fields are
        // compared before the Objects.equals calls.
        if (obj != null && PlaybackPosition.class == obj.getClass()) {
            PlaybackPosition playbackPosition = (PlaybackPosition) obj;
            if (this.mediaItemIndex == playbackPosition.mediaItemIndex && this.periodIndex == playbackPosition.periodIndex && this.positionMs == playbackPosition.positionMs && this.contentPositionMs == playbackPosition.contentPositionMs && this.adGroupIndex == playbackPosition.adGroupIndex && this.adIndex == playbackPosition.adIndex && Objects.equals(this.mediaItem, playbackPosition.mediaItem) && Objects.equals(this.uid, playbackPosition.uid) && Objects.equals(this.periodUid, playbackPosition.periodUid)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, so equal positions always produce
        // equal hashes.
        return Objects.hash(this.uid, Integer.valueOf(this.mediaItemIndex), this.mediaItem, this.periodUid, Integer.valueOf(this.periodIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndex));
    }

    @Override
    public final String toString() {
        String str = "mediaItem=" + this.mediaItemIndex + ", period=" + this.periodIndex + ", pos=" + this.positionMs;
        int i = this.adGroupIndex;
        // An adGroupIndex of -1 leaves out the content position and the ad fields. Example: item
        // 2, period 3 and position 1500 print mediaItem=2, period=3, pos=1500.
        if (i == -1) {
            return str;
        }
        return new StringBuilder(str).append(", contentPos=").append(this.contentPositionMs).append(", adGroup=").append(i).append(", ad=").append(this.adIndex).toString();
    }
}
