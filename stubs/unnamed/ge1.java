// Stands in for the media engine's codec frame-rendered listener under its short name: told the
// presentation time (us) of each frame that the codec rendered to its surface.
package unnamed;

public interface ge1 {
    void onFrameRendered(long presentationTimeUs);
}
