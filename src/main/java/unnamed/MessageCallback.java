/*
 * Handles Handler messages for one of two targets, chosen by kind. Kind 0 flushes a
 * ProviderRegistry. For each holder that is pending and not released, it builds the collected
 * flags and passes them with the listener to the registry's p91 callback. It stops early once a
 * what-1 message is queued on the registry's handler. Every other kind sends message.what values 1
 * to 4 to the a() of a ut2's g, h, i or j member, and returns false for any other value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // z is never set, so an unrecognised what value reports false to the Handler.
        boolean z = false;
        switch (this.kind) {
            case 0:
                ProviderRegistry providerRegistry = (ProviderRegistry) this.target;
                p91 callback = (p91) providerRegistry.callback;
                for (ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerHolder>) providerRegistry.listeners) {
                    // Only listeners that are pending and not released are flushed.
                    if (!listenerHolder.released && listenerHolder.pending) {
                        bk0 flags = new bk0(listenerHolder.eventBuilder.build());
                        // The event builder is swapped for a fresh one before the callback, so later
                        // changes collect in a new object.
                        listenerHolder.eventBuilder = new ListenerHolder.FlagsBuilder();
                        listenerHolder.pending = false;
                        callback.c(listenerHolder.listener, flags);
                    }
                    // Checked after each holder, so the loop stops once a what-1 message is
                    // queued. Holders not yet reached keep pending set.
                    if (((HandlerWrapper) providerRegistry.handler).a.hasMessages(1)) {
                        break;
                    }
                }
                // Kind 0 reports the message as handled no matter what its what value is.
                return true;
            default:
                ut2 receiver = (ut2) this.target;
                int i = message.what;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                return z;
                            }
                            receiver.j.a();
                            return true;
                        }
                        receiver.i.a();
                        return true;
                    }
                    receiver.h.a();
                    return true;
                }
                receiver.g.a();
                return true;
        }
    }
}
