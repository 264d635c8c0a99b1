package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final ChannelEntry channel;
    public final NativePlayerActivity activity;
    public final long startMs;
    public final long endMs;
    public final Object target;

    public ResultCallback(NativePlayerActivity nativePlayerActivity, ChannelEntry channelEntry, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.activity = nativePlayerActivity;
        this.channel = channelEntry;
        this.startMs = startMs;
        this.endMs = endMs;
        this.target = null;
    }

    /**
     * Kind 3 answers a channel call with success once the task it listens to has succeeded.
     */
    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.activity = null;
        this.channel = null;
        this.startMs = 0L;
        this.endMs = 0L;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        r43 unit = r43.a;
        // Kind 0 treats the argument as a list, kind 3 ignores it, any other kind takes a throwable.
        switch (kind) {
            case 0:
                List list = (List) obj;
                int state = NativePlayerActivity.DEFAULT_STATE;
                // Throws on a null list before anything is posted.
                list.getClass();
                NativePlayerActivity nativePlayerActivity = this.activity;
                // The switch is posted to the main handler, so it runs on that handler's thread,
                // not the caller's.
                nativePlayerActivity.mainHandler.post(new ChannelSwitchTask(list, nativePlayerActivity, this.channel, this.startMs, this.endMs));
                break;
            case 3:
                ((MethodChannelResult2) this.target).success(null);
                break;
            default:
                Throwable th = (Throwable) obj;
                int errorState = NativePlayerActivity.DEFAULT_STATE;
                // Throws on a null throwable before anything is posted.
                th.getClass();
                NativePlayerActivity nativePlayerActivity2 = this.activity;
                nativePlayerActivity2.mainHandler.post(new ChannelSwitchErrorTask(nativePlayerActivity2, this.channel, this.startMs, this.endMs));
                break;
        }
        return unit;
    }

    /** Sends a reply list (the value, or code, message and details) back as the target call's result. */
    public final void reply(List list) {
        ((MethodChannelResult2) this.target).success(list);
    }
}
