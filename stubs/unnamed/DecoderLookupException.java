// Stands in for the media engine's error of querying the device's decoders.
package unnamed;

public final class DecoderLookupException extends Exception {

    public DecoderLookupException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
