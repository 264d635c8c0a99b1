// Stands in for the media library's extractor input: reads bytes of the stream being extracted;
// -1 at its end.
package unnamed;

public interface ExtractorSource {
    int read(byte[] buffer, int offset, int length) throws InputReadException;
}
