// Stands in for the activity library's back-press dispatcher, made lazily for an activity; it keeps
// the fallback that runs the activity's own back handling, and from API 33 the platform's
// back-invocation dispatcher it is set on (invoker). Callers only create it and register it.
package unnamed;

public final class LazyHolder {
    public final Runnable fallback;
    public Object invoker;

    public LazyHolder(Runnable fallback) {
        this.fallback = fallback;
    }
}
