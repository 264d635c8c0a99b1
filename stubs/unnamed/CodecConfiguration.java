// Stands in for the media engine's codec adapter configuration: the decoder chosen, the format it is
// configured with, the output surface (null to decode without one), the crypto of encrypted content
// and the loudness controller, any of the last three possibly null.
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecConfiguration {
    public final DecoderInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto mediaCrypto;
    public final CodecController controller;

    public CodecConfiguration(DecoderInfo codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, CodecController controller) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.mediaCrypto = mediaCrypto;
        this.controller = controller;
    }
}
