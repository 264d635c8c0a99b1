// Stands in for the media router's connection to a route provider service (cast is not served
// here: the service is bound while wanted, but no route protocol is spoken, so no route appears).
// bound is the started flag; bind() brings the binding in line with it.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

public final class ProviderConnection implements ServiceConnection {
    public final Context context;
    public final ComponentName componentName;
    public ConnectionCallback callback;
    public Object routerCallback;
    public Object activeOwner;
    public boolean bound;
    public boolean serviceBound;
    public IBinder route;
    public Object descriptor;
    public final ArrayList pending;

    public ProviderConnection(Context context, ComponentName componentName) {
        this.context = context;
        this.componentName = componentName;
        this.pending = new ArrayList();
    }

    /** Binds while started and wanted (a discovery request or an open controller), else unbinds. */
    public final void bind() {
        boolean wanted = this.bound && (this.descriptor != null || !this.pending.isEmpty());
        if (wanted && !this.serviceBound) {
            Intent intent = new Intent("android.media.MediaRouteProviderService").setComponent(this.componentName);
            try {
                this.serviceBound = this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                this.serviceBound = false;
            }
        } else if (!wanted && this.serviceBound) {
            updateDescriptor();
        }
    }

    /** Drops the service binding. */
    public final void updateDescriptor() {
        if (this.serviceBound) {
            this.serviceBound = false;
            this.route = null;
            this.context.unbindService(this);
        }
    }

    /** Binds again if wanted. */
    public final void notifyChanged() {
        bind();
    }

    public final void setRequest(Object request) {
        this.descriptor = request;
        bind();
    }

    public final void release() {
        this.bound = false;
        this.pending.clear();
        bind();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.route = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.route = null;
    }
}
