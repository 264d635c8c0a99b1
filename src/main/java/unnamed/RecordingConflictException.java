package unnamed;

import java.util.List;

/**
 * Thrown when a new recording overlaps stored ones on the same source; conflicts holds those
 * recordings.
 */
public final class RecordingConflictException extends RuntimeException {
    public final List conflicts;

    public RecordingConflictException(List conflicts) {
        super("recording_conflict");
        this.conflicts = conflicts;
    }
}
