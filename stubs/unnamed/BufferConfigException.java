// Stands in for the media engine's error from an audio processor that can't take a buffer format.
package unnamed;

public final class BufferConfigException extends Exception {
    public BufferConfigException(String message) {
        super(message);
    }
}
