// Stands in for the media engine's signal that an AV1 stream uses a feature the parser doesn't read.
package unnamed;

public final class Av1NotSupportedException extends Exception {
    public Av1NotSupportedException() {
        super("Unsupported AV1 stream");
    }
}
