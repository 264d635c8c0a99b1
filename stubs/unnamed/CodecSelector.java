// Stands in for the media engine's decoder selector: the decoders to try for a MIME type.
package unnamed;

import java.util.List;

public interface CodecSelector {

    List selectDecoders(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws DecoderLookupException;
}
