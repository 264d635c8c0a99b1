// Stands in for the media library's codec lookup; the stand-in engine keeps no passthrough decoder.
package unnamed;

public final class DecoderRegistry {
    public static final DecoderInfo instance = new DecoderInfo("OMX.google.raw.decoder", "audio/raw", false);
}
