/*
 * Passes the owning engine's current value to a listener, which must be a PlayerListener for the
 * cast to succeed.
 */
package unnamed;

public final class CallbackInvoker implements Callback4 {

    public final ExoPlaybackEngine owner;

    public CallbackInvoker(ExoPlaybackEngine owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener)listener).onValueChanged(this.owner.currentValue);
    }
}
