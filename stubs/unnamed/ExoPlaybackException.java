// Stands in for the media library's player exception (type, error code, cause).
package unnamed;

public final class ExoPlaybackException extends RendererException {
    public ExoPlaybackException(int type, int errorCode, Throwable cause) {
        super(type, errorCode, cause);
    }
}
