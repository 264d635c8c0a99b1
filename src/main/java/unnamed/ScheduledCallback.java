package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * A runnable posted after a delay; kind picks the job. Kind 2 applies a seek-bar position inside the
 * programme window once the user stops moving it: playback timeshifts to that offset.
 * Kind 0 is the delayed callback that DispatchedRunnable registers under its token; no job waits on
 * it, so it only carries its arguments.
 */
public final class ScheduledCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final long value;

    public ScheduledCallback(NativePlayerActivity activity, long offsetMs, ZappingProgram program, int kind) {
        this.kind = kind;
        this.target = activity;
        this.argument = program;
        this.value = offsetMs;
    }

    public ScheduledCallback(ScreenshotHandler handler, CallbackRegistry registry, long delayMillis, int kind) {
        this.kind = kind;
        this.target = handler;
        this.argument = registry;
        this.value = delayMillis;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            ((NativePlayerActivity) this.target).enterTimeshift(this.value);
        }
    }
}
