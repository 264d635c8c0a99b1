package unnamed;

/**
 * Target of AppBroadcastReceiver kind 0: stops its service when the broadcast arrives.
 */
public interface ServiceStopper {
    void stop();
}
