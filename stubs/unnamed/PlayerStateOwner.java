// Stands in for the UI library's owner of a retained state object, which a host hands to its children.
package unnamed;

public interface PlayerStateOwner {
    VideoSink getPlayerState();
}
