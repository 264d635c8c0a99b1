/*
 * Records which notification-related permission request, if any, is in progress.
 */
package unnamed;

public enum NotificationPermissionState {
    None,
    RequestingNotificationPermission,
    RequestingNotificationPolicyAccess,
    RequestingExactAlarmsPermission,
    RequestingFullScreenIntentPermission
}
