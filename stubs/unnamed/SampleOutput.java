// Stands in for the media library's track output under the names the stream readers call; the same
// output as SampleSink, with the track's format.
package unnamed;

public interface SampleOutput extends SampleSink {
    void setFormat(TrackFormat format);

    default void writeSampleData(int length, Event data) {
        sampleData(length, data);
    }

    default void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
