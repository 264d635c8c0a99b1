// Stands in for the media library's elementary stream reader of a transport stream: fed the payload of
// each packet, it writes samples to the track it created.
package unnamed;

public interface StreamReader {
    void seek();

    void createTracks(ExtractorSink output, TrackIdAllocator idGenerator);

    void packetStarted(long pesTimeUs, int flags);

    void consume(Event data);

    void packetFinished(boolean isEndOfInput);
}
