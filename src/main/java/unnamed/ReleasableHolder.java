package unnamed;

/**
 * Target of AppBroadcastReceiver kinds above 10: releases what it holds when the broadcast
 * arrives.
 */
public interface ReleasableHolder {
    void release();
}
