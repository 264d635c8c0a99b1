/*
 * Exception for a failed decoder setup that records the MIME type, the secure-decoder flag, the
 * codec info and a diagnostic name.
 */
package unnamed;

public class DecoderInitException extends Exception {
    public final String diagnosticName;
    public final String mimeType;
    public final boolean secureDecoder;
    public final CodecInfo codecInfo;

    public DecoderInitException(Format2 mediaFormat, WrappedException throwable, boolean bl, int n) {
        // A negative code is written as neg_ plus its absolute value: code -5 gives a name ending
        // MediaCodecRenderer_neg_5, and code 3 gives one ending MediaCodecRenderer_3. The codec
        // info is left null.
        this("Decoder init failed: [" + n + "], " + mediaFormat, throwable, mediaFormat.mimeType, bl, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (n < 0 ? "neg_" : "") + Math.abs(n));
    }

    public DecoderInitException(String string, Throwable throwable, String string2, boolean bl, CodecInfo mediaCodecInfo, String string3) {
        super(string, throwable);
        this.mimeType = string2;
        this.secureDecoder = bl;
        this.codecInfo = mediaCodecInfo;
        this.diagnosticName = string3;
    }
}
