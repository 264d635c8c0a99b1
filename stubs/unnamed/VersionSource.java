// Stands in for the dynamite loader's source of a module's remote and local versions.
package unnamed;

import android.content.Context;

public interface VersionSource {
    int getRemoteVersion(Context context, boolean updateIfRequired);

    int getLocalVersion(Context context);
}
