// Stands in for the media engine's audio output settings that an audio route is resolved for.
package unnamed;

import android.media.AudioAttributes;

public final class AudioConfig {
    public final AudioAttributes attributes;

    public AudioConfig(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
