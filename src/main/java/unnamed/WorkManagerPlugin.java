package unnamed;

import android.content.Context;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.Objects;

/**
 * Plugin that owns the watch-next service for as long as it is attached to an engine.
 */
public final class WorkManagerPlugin implements EnginePlugin, DefaultsHolder {
    public EngineBinding binding;
    public BackgroundWorker worker;
    public ServiceHolder callbackHelper;
    public WatchNextService watchNextService;
    public long handle;

    @Override
    public final void onAttachedToEngine(EngineBinding bindingParam) {
        binding = bindingParam;
        Context context;
        // Throws NullPointerException if the binding has no application context, before any field
        // except binding is set.
        watchNextService = new WatchNextService(Objects.requireNonNull(context = bindingParam.applicationContext),
                new PluginCallback(20, this));
        callbackHelper = new ServiceHolder(context);
        // Registering this object on the messenger comes last, so calls only arrive once the
        // services above exist.
        Defaults.setUp(defaults, bindingParam.messenger, this);
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding bindingParam) {
        // Passing null removes this object as the handler on the messenger before the references
        // are dropped.
        Defaults.setUp(defaults, bindingParam.messenger, null);
        binding = null;
        callbackHelper = null;
    }
}
