package unnamed;

/**
 * Stand-in for the notification-compat library's style: a style applies itself to the platform
 * builder that the wrapper holds.
 */
public abstract class NotificationStyle {
    public abstract void apply(NotificationBuilderWrapper builderWrapper);
}
