// Stands in for the media engine's codec adapter factory contract: makes the adapter for a request.
package unnamed;

import java.io.IOException;

public interface AdapterSource {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
