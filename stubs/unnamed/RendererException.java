// Stands in for the media library's renderer-side playback exception: the format that failed, if known.
package unnamed;

public class RendererException extends f12 {
    public final int type;
    public final StreamFormat format;

    public RendererException(int type, int errorCode, Throwable cause) {
        this(type, errorCode, cause, null);
    }

    public RendererException(int type, int errorCode, Throwable cause, StreamFormat format) {
        super(cause == null ? "Playback error" : cause.getMessage(), cause, errorCode);
        this.type = type;
        this.format = format;
    }
}
