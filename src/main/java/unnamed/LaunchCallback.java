package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Called when the start gate lets the player open. Runs the launch at most once per launch
 * state, handing on the value the gate passes (a resolved URL, or null for the start URL). A
 * launch that throws answers the call with EXOPLAYER_ERROR and closes the session.
 */
public final class LaunchCallback implements Function1 {
    public final boolean gatePerfLog;
    public final long gateStart;
    public final PlayerSessionHandler handler;
    public final Function1 launchPlayer;
    public final MethodChannelResult2 result;
    public final SessionState launchState;
    public final Map args;

    public LaunchCallback(boolean gatePerfLog, long gateStart, PlayerSessionHandler handler, Function1 launchPlayer,
            MethodChannelResult2 result, SessionState launchState, Map args) {
        this.gatePerfLog = gatePerfLog;
        this.gateStart = gateStart;
        this.handler = handler;
        this.launchPlayer = launchPlayer;
        this.result = result;
        this.launchState = launchState;
        this.args = args;
    }

    @Override
    public final Object invoke(Object resolvedUrl) {
        if (this.launchState.value) {
            return UnitValue.INSTANCE;
        }
        this.launchState.value = true;
        if (this.gatePerfLog) {
            Log.i("ExoPlayerHandler", "[startup-perf] gate passed elapsed=" + (SystemClock.elapsedRealtime() - this.gateStart) + "ms");
        }
        try {
            this.launchPlayer.invoke(resolvedUrl);
        } catch (Exception e) {
            this.handler.pendingResult = null;
            this.handler.sessionActive = false;
            this.result.error("EXOPLAYER_ERROR", e.getMessage(), null);
        }
        return UnitValue.INSTANCE;
    }
}
