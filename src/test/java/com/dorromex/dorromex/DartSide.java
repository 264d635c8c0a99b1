package com.dorromex.dorromex;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;

import unnamed.MethodChannelResult2;
import unnamed.PlayerContext;

/** Speaks for the Dart side on the app's method channels in tests. */
public final class DartSide {
    private DartSide() {
    }

    /** The Dart side's view of one reply. */
    public static final class Reply implements MethodChannelResult2 {
        public Object value;
        public String errorCode;
        public Object errorDetails;
        public boolean notImplemented;
        public boolean answered;

        @Override
        public void success(Object result) {
            this.value = result;
            this.answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            this.errorDetails = errorDetails;
            this.answered = true;
        }

        @Override
        public void notImplemented() {
            this.notImplemented = true;
            this.answered = true;
        }
    }

    /** Sends the call and runs the main looper once; the reply may come later (e.g. with an activity result). */
    public static Reply send(PlayerContext messenger, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger.invokeMethod(channel, method, arguments, reply);
        ShadowLooper.idleMainLooper();
        return reply;
    }

    /** Calls MainActivity's handler and awaits its reply (bounded), also one that a background task sends. */
    public static Reply call(MainActivity activity, String channel, String method, Object arguments) throws InterruptedException {
        Reply reply = send(activity.delegate.engine.executor.messenger, channel, method, arguments);
        for (long end = System.currentTimeMillis() + 10000; !reply.answered && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(channel + " " + method + " answered", reply.answered);
        return reply;
    }

    public static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
