// Stands in for the Flutter engine's injector (host program, not rebuilt): the one place that hands
// out the Flutter loader.
package unnamed;

public final class Registry {
    private static Registry instance;

    public final CallbackRegistry loader;

    public Registry(CallbackRegistry loader) {
        this.loader = loader;
    }

    public static synchronized Registry getInstance() {
        if (instance == null) {
            instance = new Registry(new CallbackRegistry());
        }
        return instance;
    }
}
