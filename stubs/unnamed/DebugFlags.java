// Stands in for the coroutine library's debug switch: on when the system property
// kotlinx.coroutines.debug is "on".
package unnamed;

public final class DebugFlags {
    public static final boolean enabled = "on".equals(System.getProperty("kotlinx.coroutines.debug"));
}
