// Stands in for a Firebase service scoped to one app instance: its context, the app's instance key and
// the component it depends on.
package unnamed;

import android.content.Context;

public final class ScopedService {
    public final Context context;
    public final String instanceKey;
    public final ServiceDependency dependency;

    public ScopedService(Context context, String instanceKey, ServiceDependency dependency) {
        this.context = context;
        this.instanceKey = instanceKey;
        this.dependency = dependency;
    }
}
