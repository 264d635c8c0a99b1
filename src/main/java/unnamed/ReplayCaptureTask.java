/*
 * Runnable that carries one of three deferred jobs, chosen by taskKind. Its arguments sit in
 * shared Object fields and are cast back in run. The channel-list kind binds a stream URL and list
 * to a ZappingOverlay, but only while the activity is alive and the captured generation and
 * channel still match. The other kinds forward their arguments to static helpers on the Sentry
 * replay capture strategies.
 */
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BaseCaptureStrategy;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.protocol.SentryId;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReplayCaptureTask implements Runnable {
    public final int taskKind;
    public final Object target;
    public final Object date;
    public final Object sessionId;
    public final Object config;
    public final long generation;
    public final Object callback;

    /**
     * taskKind values: 0 = channel list update on the player, 1 = Sentry buffer capture,
     * any other value = Sentry session capture
     */

    public ReplayCaptureTask(ZappingOverlay zappingOverlay, List list, String streamUrl,
            NativePlayerActivity nativePlayerActivity, long generation, ChannelEntry channelEntry) {
        // In this constructor the fields hold overlay, list, URL, activity and channel entry in
        // place of the replay arguments.
        this.taskKind = 0;
        this.target = zappingOverlay;
        this.date = list;
        this.sessionId = streamUrl;
        this.config = nativePlayerActivity;
        this.generation = generation;
        this.callback = channelEntry;
    }

    @Override
    public void run() {
        switch (this.taskKind) {
            case 0: {
                ZappingOverlay overlay = (ZappingOverlay)this.target;
                List list = (List)this.date;
                String streamUrl = (String)this.sessionId;
                NativePlayerActivity activity = (NativePlayerActivity)this.config;
                ChannelEntry entry = (ChannelEntry)this.callback;
                // Checks run in order and any failure drops the update, so a late result cannot
                // bind to a finished activity or a different channel.
                if (activity.isFinishing()) return;
                if (activity.isDestroyed()) return;
                // The generation and channel identity must both match their values when the task
                // was created.
                if (this.generation != activity.channelGeneration) return;
                if (activity.currentChannel != entry) return;
                overlay.bind(streamUrl, list);
                return;
            }
            case 1: {
                BufferCaptureStrategy strategy = (BufferCaptureStrategy)this.target;
                Date date = (Date)this.date;
                SentryId currentSessionId = (SentryId)this.sessionId;
                ScreenshotRecorderConfig recorderConfig = (ScreenshotRecorderConfig)this.config;
                Function1 addEvent = (Function1)this.callback;
                // Forwards the captured generation, timestamp, session id, config and event
                // callback to BufferCaptureStrategy.b.
                BufferCaptureStrategy.b(strategy, this.generation, date, currentSessionId, recorderConfig, addEvent);
                return;
            }
            default: {
                SessionCaptureStrategy strategy = (SessionCaptureStrategy)this.target;
                Date date = (Date)this.date;
                SentryId currentSessionId = (SentryId)this.sessionId;
                ScreenshotRecorderConfig recorderConfig = (ScreenshotRecorderConfig)this.config;
                Function1 addEvent = (Function1)this.callback;
                // Forwards the same arguments to SessionCaptureStrategy.c.
                SessionCaptureStrategy.c(strategy, this.generation, date, currentSessionId, recorderConfig, addEvent);
                return;
            }
        }
    }

    /**
     * The caller's taskKind must match the strategy type: 1 for a BufferCaptureStrategy, any other
     * non-zero value for a SessionCaptureStrategy, since run casts target by kind.
     */
    public ReplayCaptureTask(BaseCaptureStrategy strategy, long generation, Date segmentTimestamp,
            SentryId currentSessionId, ScreenshotRecorderConfig config, Function1 addEvent, int taskKind) {
        this.taskKind = taskKind;
        this.target = strategy;
        this.generation = generation;
        this.date = segmentTimestamp;
        this.sessionId = currentSessionId;
        this.config = config;
        this.callback = addEvent;
    }
}
