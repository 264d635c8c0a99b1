// Stands in for the media engine's loudness controller (API 35): the codecs whose loudness it
// manages, from configure until release. No loudness parameters are set here.
package unnamed;

import android.media.MediaCodec;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CodecController {
    public final Set<MediaCodec> codecs = new LinkedHashSet<>();

    public final synchronized void addMediaCodec(MediaCodec codec) {
        this.codecs.add(codec);
    }

    public final synchronized void removeMediaCodec(MediaCodec codec) {
        this.codecs.remove(codec);
    }
}
