// Stands in for the media engine's becoming-noisy receiver holder: the context the receiver is
// registered on and the receiver itself.
package unnamed;

public final class ReceiverState {
    public final Object context;
    public final Object receiver;

    public ReceiverState(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
