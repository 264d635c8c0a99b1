package unnamed;

/**
 * Whether the recording session may still use the account: unknown until checked, then granted or
 * denied.
 */
public enum PermissionState {
    UNKNOWN,
    GRANTED,
    DENIED
}
