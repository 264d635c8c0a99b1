// Stand-in for the work library's network constraint log tag (library internal).
package unnamed;

public final class NetworkTags {
    public static final String TAG = WorkLogger.createTag("NetworkRequestConstraintController");
}
