// Stands in for the media library's track output: receives sample bytes, then each sample's time,
// flags, size and offset.
package unnamed;

public interface SampleSink {
    void sampleData(int length, Event data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
