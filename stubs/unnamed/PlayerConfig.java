// Stands in for the fragment library's configuration that a host hands its fragments: the host's
// current resource configuration.
package unnamed;

import android.content.res.Configuration;

public final class PlayerConfig implements m83 {
    public final Configuration configuration;

    public PlayerConfig(Configuration configuration) {
        this.configuration = configuration;
    }
}
