// Stands in for Google Play services' pending result in the shape the cast code calls it (f sets the callback,
// c completes it). play-services-base is served, but its class does not carry these members.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult {
    public static final int k = 0;
    public final List callbacks = new ArrayList();
    public boolean ready;
    public Object result;

    public final void f(Object callback) {
        this.callbacks.add(callback);
        if (this.ready) {
            deliver(callback);
        }
    }

    public final void c(Object result) {
        this.result = result;
        this.ready = true;
        for (Object callback : this.callbacks) {
            deliver(callback);
        }
    }

    public final void deliver(Object callback) {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
