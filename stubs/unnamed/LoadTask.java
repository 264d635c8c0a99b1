// Stands in for the media library's per-player load control handle: the load control and the player it serves.
package unnamed;

public final class LoadTask {
    public final Loader loader;
    public final LoadRequest request;
    public Object service;
    public Object handler;

    public LoadTask(Loader loader, LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }
}
