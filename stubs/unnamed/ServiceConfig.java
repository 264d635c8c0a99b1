// Stand-in for a service's configuration (library internal): the handler its callbacks are posted to.
package unnamed;

import android.os.Handler;

public final class ServiceConfig {
    public final Handler handler;

    public ServiceConfig(Handler handler) {
        this.handler = handler;
    }
}
