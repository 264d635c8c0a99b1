package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the compat library's accessibility command arguments: the bundle an action was
 * performed with.
 */
public class NodeActionArgs {
    public Bundle bundle;
}
