package unnamed;

/** What the player reports about the stream it plays, for the stats overlay. */
public class StreamInfo {
    public float frameRate;
    public float sourceFrameRate;
    public Float displayRefreshRate;
    public String audioMimeType;

    @Override
    public String toString() {
        return "fps=" + this.frameRate + " source=" + this.sourceFrameRate + " display=" + this.displayRefreshRate
                + " audio=" + this.audioMimeType;
    }
}
