/*
 * Method-call channel on messenger a under channel name b. a() encodes the method name and
 * arguments with codec c and sends them, wrapping the result listener in ih only when one is
 * given. b() registers an incoming-call handler wrapped in w90, or null if none is given, through
 * messenger.n with d when d is set and through messenger.s otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class nm1 {
    public final hi a;
    public final String b;
    public final om1 c;
    public final h6 d;

    public nm1(hi messenger, String channelName) {
        // The short form uses ur2.q as the codec and no d.
        this(messenger, channelName, ur2.q, null);
    }

    public nm1(hi messageChannel, String channelName, om1 serializer, h6 errorHandler) {
        this.a = messageChannel;
        this.b = channelName;
        this.c = serializer;
        this.d = errorHandler;
    }

    public final void a(String method, Object arguments, mm1 result) {
        em1 call = new em1(method, arguments);
        ByteBuffer buffer = this.c.b(call);
        ih handler;
        // Without a result listener no reply handler is passed, so any reply is not delivered to a
        // listener.
        if (result == null) {
            handler = null;
        } else {
            handler = new ih(this, 1, result);
        }
        this.a.j(this.b, buffer, handler);
    }

    public final void b(lm1 handler) {
        String channelName = this.b;
        if (this.d != null) {
            w90 eventcacheholder;
            hi binaryMessenger = this.a;
            if (handler != null) {
                eventcacheholder = new w90(this, handler, 25, false);
            } else {
                eventcacheholder = null;
            }
            binaryMessenger.n(channelName, eventcacheholder, this.d);
        }
        else {
            w90 eventcacheholder1;
            hi binaryMessenger1 = this.a;
            if (handler != null) {
                eventcacheholder1 = new w90(this, handler, 25, false);
            } else {
                eventcacheholder1 = null;
            }
            binaryMessenger1.s(channelName, eventcacheholder1);
        }
    }
}
