// Stands in for the Flutter embedding's reply handlers merged into one class; kind 1 decodes the
// reply to a method call with the channel's codec and hands it to the caller's result.
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class ih {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ih(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    /** Receives the reply; null means no handler answered. */
    public final void a(ByteBuffer reply) {
        switch (this.kind) {
            case 1: {
                nm1 channel = (nm1) this.owner;
                mm1 result = (mm1) this.target;
                try {
                    if (reply == null) {
                        result.c();
                        return;
                    }
                    try {
                        result.b(channel.c.decodeEnvelope(reply));
                    } catch (om1.EnvelopeError e) {
                        result.d(e.code, e.getMessage(), e.details);
                    }
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + channel.b, "Failed to handle method call result", e);
                }
                return;
            }
            default:
                throw new UnknownStateException();
        }
    }
}
