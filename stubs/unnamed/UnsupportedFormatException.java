// Stands in for the media engine's audio processor error for an input format it can't handle.
package unnamed;

public final class UnsupportedFormatException extends Exception {
    public final PcmFormat inputFormat;

    public UnsupportedFormatException(PcmFormat inputFormat) {
        super("Unhandled input format: " + inputFormat);
        this.inputFormat = inputFormat;
    }
}
