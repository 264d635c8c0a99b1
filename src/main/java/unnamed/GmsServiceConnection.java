/*
 * Turns Android service-binding callbacks into messages on the client's Handler, so the client
 * handles them on that handler's thread and not inside the callback. On connect, a null binder
 * posts message 5 or 4 depending on the client's state; a real binder is stored as the broker
 * interface, then message 7 with the connection id is posted. Disconnect clears the stored
 * interface and posts message 6. The interface field is only written under client.h, and state is
 * read under client.g.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    public final vg client;

    /**
     * Sent as arg1 of messages 7 and 6.
     */
    public final int connectionId;

    public GmsServiceConnection(vg client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int what;
        int state;
        vg client = this.client;
        if (iBinder == null) {
            synchronized (client.g) {
                state = client.n;
            }
            // Only state 3 sets the v flag and picks message 5; any other state picks 4. Both
            // carry the current value of client.x and 16.
            if (state == 3) {
                client.v = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.f;
            handler.sendMessage(handler.obtainMessage(what, client.x.get(), 16));
            return;
        }
        synchronized (client.h) {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface gives the in-process object when the service runs in the same
            // process; a null result, or one that is not a ci3, is wrapped in a new ci3 around the
            // raw binder.
            client.i = (localInterface == null || !(localInterface instanceof ci3)) ? new ci3(iBinder) : (ci3) localInterface;
        }
        vg client2 = this.client;
        int id = this.connectionId;
        xq3 result = new xq3(client2, 0, null);
        Handler handler2 = client2.f;
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, result));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        vg client = this.client;
        synchronized (client.h) {
            client.i = null;
        }
        vg client2 = this.client;
        int id = this.connectionId;
        Handler handler = client2.f;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
