package unnamed;

/**
 * Outcome of a recording session's access check. The recording loop acts on the ordinal: 0 goes
 * ahead, 1 and 3 wait and retry, 2 ends the recording.
 */
public enum AccessResult {
    ALLOWED,
    BUSY,
    DENIED,
    UNAVAILABLE
}
