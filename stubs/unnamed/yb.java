// Stands in for the media library's audio processor error for an input format it can't handle.
package unnamed;

public final class yb extends Exception {
    public final vb inputFormat;

    public yb(vb inputFormat) {
        this("Unhandled input format:", inputFormat);
    }

    public yb(String message, vb inputFormat) {
        super(message + " " + inputFormat);
        this.inputFormat = inputFormat;
    }
}
