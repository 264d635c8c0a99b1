/*
 * Function0 whose invoke builds one of several activity-scoped objects chosen by the int passed as
 * layoutRes. Code 0 makes a ViewModelFactory from the application, the activity and its intent
 * extras; 1 calls reportFullyDrawn; 2 wraps the owner's dataStore in a LazyInitializer whose
 * action is a code-1 instance. Any other value returns a LazyHolder at once and, on API 33 and
 * above, registers a ReadyListener for it on the main thread.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyActivityInitializer extends Lambda implements Function0 {
    public final int layoutRes;
    public final HostActivity owner;

    public LazyActivityInitializer(HostActivity owner, int layoutRes) {
        super(0);
        this.layoutRes = layoutRes;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.layoutRes) {
            case 0: {
                Application app = owner.getApplication();
                // A missing intent yields null extras instead of failing.
                Bundle extras = owner.getIntent() != null ? owner.getIntent().getExtras() : null;
                return new ViewModelFactory(app, owner, extras);
            }
            case 1: {
                this.owner.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            case 2: {
                return new LazyInitializer(this.owner.dataStore, new LazyActivityInitializer(this.owner, 1));
            }
            default: {
                final LazyHolder holder = new LazyHolder(new ActivityCallback(this.owner, 1));
                if (Build.VERSION.SDK_INT >= 33) {
                    HostActivity owner = this.owner;
                    boolean onMainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
                    // Off the main thread the registration is posted to the main looper, so the
                    // holder may be returned before its listener is added.
                    if (!onMainThread) {
                        new Handler(Looper.getMainLooper()).post(new MainThreadTask(owner, 10, holder));
                    } else {
                        owner.contextRegistry.addListener(new ReadyListener(holder, owner));
                    }
                }
                return holder;
            }
        }
    }
}
