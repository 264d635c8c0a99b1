package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Called when the start gate lets the player open. Runs the launch at most once per launch
 * state, handing on the value the gate passes (a resolved URL, or null for the start URL). A
 * launch that throws answers the call with EXOPLAYER_ERROR and closes the session; a session stop
 * held while the gate ran ends the session instead.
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
        if (this.handler.presentationPending) {
            // A stop held while the gate ran: the player does not open, and the start call is answered null.
            PlayerSessionHandler.launchAfterGate(this.launchState, this.gatePerfLog, this.gateStart, this.handler, this.args, true,
                    (Function0 & Action) () -> {
                        this.result.success(null);
                        return UnitValue.INSTANCE;
                    });
            return UnitValue.INSTANCE;
        }
        this.launchState.value = true;
        if (this.gatePerfLog) {
            Log.i("ExoPlayerHandler", "[startup-perf] gate passed elapsed=" + (SystemClock.elapsedRealtime() - this.gateStart) + "ms");
        }
        try {
            this.launchPlayer.invoke(resolvedUrl);
            // The player is open: a session stop now goes to it, and on a TV Back sends one.
            this.handler.sessionActive = false;
            this.handler.resultSent = true;
        } catch (Exception e) {
            this.handler.pendingResult = null;
            this.handler.sessionActive = false;
            this.result.error("EXOPLAYER_ERROR", e.getMessage(), null);
        }
        return UnitValue.INSTANCE;
    }
}
