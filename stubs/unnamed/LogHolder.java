// Stand-in for the foreground-task plugin's logger companion; the plugin logs through android.util.Log.
package unnamed;

public final class LogHolder {
}
