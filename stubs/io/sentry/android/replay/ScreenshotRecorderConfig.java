// Stand-in for Sentry replay's screenshot settings (sentry-android-replay is not served): the size,
// frame rate and bit rate a replay segment would be recorded with.
package io.sentry.android.replay;

public final class ScreenshotRecorderConfig {
    public final int recordingWidth;
    public final int recordingHeight;
    public final int frameRate;
    public final int bitRate;

    public ScreenshotRecorderConfig(int recordingWidth, int recordingHeight, int frameRate, int bitRate) {
        this.recordingWidth = recordingWidth;
        this.recordingHeight = recordingHeight;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }
}
