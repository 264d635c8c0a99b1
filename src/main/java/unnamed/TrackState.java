/*
 * Mutable set of track attributes with no behavior; each field starts at the Java default of zero,
 * false or null.
 */
package unnamed;

public final class TrackState {
    
    public int bitrate;
    public int width;
    public int height;
    public boolean active;
    public boolean enabled;
    public int channels;
    public TrackFormat format;
    public int sampleRate;
    public int frameRate;
    public boolean forced;
    public boolean selected;
}
