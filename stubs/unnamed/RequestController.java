// Stands in for a library service that runs its requests on its own executor (ServiceFactory kind 0
// submits a RequestTask to it).
package unnamed;

import java.util.concurrent.ExecutorService;

public final class RequestController {
    public final ExecutorService executor;

    public RequestController(ExecutorService executor) {
        this.executor = executor;
    }
}
