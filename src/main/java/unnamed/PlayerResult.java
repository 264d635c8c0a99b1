package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Answers a start call whose gate ends without launching the player (blocked, switched, or an
 * error). The session is closed before the answer goes out, at most once per launch state; an
 * answer that follows a /streams/start exchange (reply) also stops the stream on the server.
 */
public final class PlayerResult implements MethodChannelResult2 {
    public final PlayerSessionHandler handler;
    public final MethodChannelResult2 result;
    public final SessionState launchState;
    public final boolean gatePerfLog;
    public final long gateStart;
    public final Map args;

    public PlayerResult(PlayerSessionHandler handler, MethodChannelResult2 result, SessionState launchState,
            boolean gatePerfLog, long gateStart, Map args) {
        this.handler = handler;
        this.result = result;
        this.launchState = launchState;
        this.gatePerfLog = gatePerfLog;
        this.gateStart = gateStart;
        this.args = args;
    }

    public final void finish(boolean streamStarted, Function0 answer) {
        PlayerSessionHandler.launchAfterGate(this.launchState, this.gatePerfLog, this.gateStart, this.handler, this.args,
                streamStarted, (Function0 & Action) answer::invoke);
    }

    @Override
    public final void success(Object value) {
        finish(false, () -> {
            this.result.success(value);
            return UnitValue.INSTANCE;
        });
    }

    public final void reply(Object value) {
        finish(true, () -> {
            this.result.success(value);
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        finish(false, () -> {
            this.result.error(errorCode, errorMessage, errorDetails);
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public final void notImplemented() {
        finish(false, () -> {
            this.result.notImplemented();
            return UnitValue.INSTANCE;
        });
    }
}
