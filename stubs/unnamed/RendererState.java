// Stands in for the media engine's video frame release state that a video renderer owns: the
// first-frame state (3 once a frame has been rendered) and the time of the last frame rendered.
package unnamed;

public final class RendererState {
    public int state;
    public long lastRenderTimeUs = Long.MIN_VALUE;
}
