/*
 * Listener event that pushes a fixed position into the position tracker of a player context.
 */
package unnamed;

public final class PositionUpdater
    extends ListenerEvent
{

    public PositionUpdater(long position)
    {
        this.position = position;
    }

    @Override
    public void invoke(Object obj)
    {
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        PlayerContext playerContext = playerWrapper.playerContext;
        // An identity check drops the update when this wrapper is not the context's active one. A
        // missing tracker also skips it.
        if (playerWrapper == playerContext.activeContext)
        {
            PositionTracker tracker = playerContext.tracker;
            if (tracker != null)
            {
                tracker.updatePosition(position);
            }
        }
    }

    public final long position;
}
