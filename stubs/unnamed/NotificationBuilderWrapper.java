package unnamed;

import android.app.Notification;

/**
 * Stand-in for the notification-compat library's builder wrapper: it gives styles the platform
 * Notification.Builder they act on.
 */
public final class NotificationBuilderWrapper {
    public final Notification.Builder builder;

    public NotificationBuilderWrapper(Notification.Builder builder) {
        this.builder = builder;
    }
}
