/*
 * Groups several small stateless behaviours in one class. It returns the shared registry's
 * configured value, unwraps a ValueHolder, and reports the wall clock. It also chooses between a
 * remote and a local module version, and turns a finished task into its Bundle result or an
 * IOException. Two shared instances are exposed, and neither holds any state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class RpcBundleHandler implements ValueProvider, Clock, Fetcher, Mapper, TaskContinuation {
    public static final RpcBundleHandler DEFAULT_INSTANCE = new RpcBundleHandler();
    public static final RpcBundleHandler SECONDARY_INSTANCE = new RpcBundleHandler();

    @Override
    public Object get() {
        // Reading the loggers makes sure their classes are initialized first.
        TaggedLogger coreLogger = CoreLogging.LOGGER;
        TaggedLogger registryLogger = ServiceRegistry.LOGGER;
        WindowInsetsBase.ensureReady();
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        WindowInsetsBase.checkNotNull(registry);
        WindowInsetsBase.ensureReady();
        return registry.config.value;
    }

    @Override
    public Object apply(Object obj) {
        return ((ValueHolder) obj).getValue();
    }

    /**
     * The remote version wins. If getRemoteVersion returns non-zero, choice is 1 and the local
     * version is never queried, so localVersion stays 0. Otherwise a non-zero local version gives
     * choice -1, and both zero leaves choice 0. Example: remote 0 and local 12 give local 12,
     * remote 0, choice -1.
     */
    public ModuleSelection probeStatus(Context context, VersionSource versions) {
        ModuleSelection result = new ModuleSelection();
        result.localVersion = 0;
        result.remoteVersion = 0;
        result.choice = 0;
        int f = versions.getRemoteVersion(context, true);
        result.remoteVersion = f;
        if (f != 0) {
            result.choice = 1;
            return result;
        }
        int h = versions.getLocalVersion(context);
        result.localVersion = h;
        if (h != 0) {
            result.choice = -1;
            return result;
        }
        return result;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Object fetch(xw2 task) throws IOException {
        // A failed task becomes an IOException with message SERVICE_NOT_AVAILABLE and the task's
        // exception as its cause. The debug line is written only when the "Rpc" tag is loggable at
        // level 3, which is Log.DEBUG.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
