// Stands in for the media library's decoder counters as the player manager reads them.
package unnamed;

public final class DecoderStats extends o00 {
    public int droppedBufferCount;
    public long totalProcessingOffsetUs;
    public int processingOffsetCount;
    public long renderedFrames;
}
