// Stands in for the media engine's audio attributes: content type, flags and usage, turned into the
// platform's AudioAttributes on first use.
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesSource {
    public final int contentType;
    public final int flags;
    public final int usage;
    public AudioAttributes platformAttributes;

    public AudioAttributesSource(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public final AudioAttributes toPlatformAttributes() {
        if (this.platformAttributes == null) {
            this.platformAttributes = new AudioAttributes.Builder().setContentType(this.contentType)
                    .setFlags(this.flags).setUsage(this.usage).build();
        }
        return this.platformAttributes;
    }
}
