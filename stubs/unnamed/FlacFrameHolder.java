// Stands in for the media library's holder that a frame reader fills with the frame's first sample
// number.
package unnamed;

public final class FlacFrameHolder {
    public long sampleNumber;
}
