// Stands in for the media engine's crypto info under its short name: the platform codec's crypto
// info of an encrypted sample, filled by the sample reader.
package unnamed;

import android.media.MediaCodec;

public final class pw {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
