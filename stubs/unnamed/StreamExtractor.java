// Stands in for the media library's extractor interface: sniffs a container, then reads its samples
// into the sink given at init.
package unnamed;

import java.io.IOException;

public interface StreamExtractor {
    boolean sniff(ExtractorSource input) throws IOException;

    void init(ExtractorSink output);

    void seek(long position, long timeUs);

    void release();

    int read(ExtractorSource input, FlacFrameHolder seekPosition) throws IOException;
}
