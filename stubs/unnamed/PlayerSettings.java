// Stands in for the fragment library's saved-state registry that a host hands its fragments: the
// state saved with the host's instance state, or null before any was saved.
package unnamed;

import android.os.Bundle;

public final class PlayerSettings {
    public Bundle savedState;
}
