/*
 * Abstract base joining the player-listener, event-target and config-provider contracts;
 * subclasses must supply onRelease.
 */
package unnamed;

public abstract class AbstractPlayerListener implements PlayerListener, EventTarget, ConfigProvider {

    public abstract void onRelease();
}
