// Stands in for the Flutter embedding's message handlers merged into one class; kind 25 decodes an
// incoming method call with the channel's codec (s is the channel) and hands it to the method-call
// handler, whose answer goes back through reply.
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class w90 {
    public final Object s;
    public final Object handler;
    public final int kind;
    public final boolean flag;

    public w90(Object owner, Object handler, int kind, boolean flag) {
        this.s = owner;
        this.handler = handler;
        this.kind = kind;
        this.flag = flag;
    }

    public final void onMessage(ByteBuffer message, qx reply) {
        switch (this.kind) {
            case 25: {
                nm1 channel = (nm1) this.s;
                em1 call = channel.c.decodeMethodCall(message);
                try {
                    Object result = new ResultWrapper(this, 0, reply);
                    ((lm1) this.handler).onMethodCall(call, (MethodChannelResult2) result);
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + channel.b, "Failed to handle method call", e);
                    reply.a(channel.c.g("error", e.getMessage(), Log.getStackTraceString(e)));
                }
                return;
            }
            default:
                throw new UnknownStateException();
        }
    }
}
