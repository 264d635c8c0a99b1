// Stands in for the media library's audio timestamp poller: reads the track's timestamp into its own object.
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class mc {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();

    public mc(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
