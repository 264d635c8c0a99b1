// Stands in for the HTTP client's builder: its interceptors and network interceptors.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExecutorPool {
    public final List interceptors = new ArrayList();
    public final List networkInterceptors = new ArrayList();

    public final ExecutorPool addInterceptor(Object interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }
}
