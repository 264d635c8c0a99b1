// Stands in for the database library's cached reflection: lookup is SQLiteDatabase's hidden
// getThreadSession method, or null where it is missing.
package unnamed;

public final class ReflectionCache {
    public static final LazyValue lookup = new LazyValue(new SwitchProvider(3));

    private ReflectionCache() {
    }
}
