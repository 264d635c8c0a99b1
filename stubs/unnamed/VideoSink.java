// Stands in for a small library object that the code names VideoSink. Kind 15, built by the HTTP
// client setup, keeps a name and the sink it was made from.
package unnamed;

public final class VideoSink {
    public final String name;
    public final int kind;
    public final VideoSink parent;

    public VideoSink(String name, int kind, VideoSink parent) {
        this.name = name;
        this.kind = kind;
        this.parent = parent;
    }
}
