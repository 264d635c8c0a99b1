/*
 * Exception for an audio track that failed to initialize. Its message lists the four config
 * integers, the Format2 and, when recoverable, a "(recoverable)" suffix. The recoverable flag and
 * the format stay readable as fields, and the AudioTrackFailure is kept as the cause.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final boolean recoverable;
    public final Format2 audioConfig;


    private static String buildMessage(int first, int second, int third, int fourth, Format2 fmt, boolean recoverable) {
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("AudioTrack init failed ").append(0).append(" Config(").append(first).append(", ").append(second)
            .append(", ").append(third).append(", ").append(fourth).append(") ").append(fmt).append(recoverable ? " (recoverable)" : "");
        return msgBuilder.toString();
    }

    public AudioTrackInitException(int first, int second, int third, int fourth, Format2 fmt, boolean value, AudioTrackFailure cause) {
        super(buildMessage(first, second, third, fourth, fmt, value), cause);
        this.recoverable = value;
        this.audioConfig = fmt;
    }

}
