/*
 * Queues one playback event on the dispatcher reached through a DelegateHolder chain. The kind
 * fixed at construction picks both the event code and the action object sent. Only the target is
 * kept from the constructor arguments, so the extra ints, longs, strings and objects never reach
 * run().
 */
package unnamed;

public final class EventRunnable implements Runnable {
    /**
     * Selects the branch in run(). The fixed-kind constructors set it to 1, 4 or 2; the (int,
     * DelegateHolder, Object) constructor sets it to the caller's value.
     */
    public final int kind;
    public final DelegateHolder target;

    public EventRunnable(DelegateHolder eventTarget, int i, long j, long j2) {
        this.kind = 1;
        this.target = eventTarget;
    }

    /**
     * The only constructor that can yield kinds 0, 3, 5, 6 or any value routed to the default
     * branch.
     */
    public EventRunnable(int i, DelegateHolder eventTarget, Object obj) {
        this.kind = i;
        this.target = eventTarget;
    }

    public EventRunnable(DelegateHolder eventTarget, String str, long j, long j2) {
        this.kind = 4;
        this.target = eventTarget;
    }

    public EventRunnable(DelegateHolder eventTarget, long j) {
        this.kind = 2;
        this.target = eventTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DelegateHolder eventTarget = this.target;
        switch (i) {
            case 0: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher = ((PlaybackEventMapper) delegate).inner.dispatcher;
                // Kinds 0 and 4 send a CodeAction; every other kind, default included, sends a
                // CodeAction2.
                dispatcher.dispatch(dispatcher.nextToken(), 1029, new CodeAction(21));
                break;
            }
            case 1: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher2 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                dispatcher2.dispatch(dispatcher2.nextToken(), 1011, new CodeAction2(14));
                break;
            }
            case 2: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher3 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                // Example: an instance built with (target, long) has kind 2, so run() dispatches
                // code 1010 with CodeAction2(15).
                dispatcher3.dispatch(dispatcher3.nextToken(), 1010, new CodeAction2(15));
                break;
            }
            case 3: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher4 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                dispatcher4.dispatch(dispatcher4.nextToken(), 1032, new CodeAction2(16));
                break;
            }
            case 4: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher5 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                dispatcher5.dispatch(dispatcher5.nextToken(), 1008, new CodeAction(11));
                break;
            }
            case 5: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher6 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                dispatcher6.dispatch(dispatcher6.nextToken(), 1012, new CodeAction2(19));
                break;
            }
            case 6: {
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher7 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                dispatcher7.dispatch(dispatcher7.nextToken(), 1031, new CodeAction2(6));
                break;
            }
            default: {
                // Any kind outside 0 to 6, such as a negative value passed to the int constructor,
                // ends here with code 1014.
                DelegateHolder delegate = (DelegateHolder) eventTarget.delegate;
                String deviceInfo = ArrayUtil.DEVICE_INFO;
                Dispatcher dispatcher8 = ((PlaybackEventMapper) delegate).inner.dispatcher;
                dispatcher8.dispatch(dispatcher8.nextToken(), 1014, new CodeAction2(12));
                break;
            }
        }
    }
}
