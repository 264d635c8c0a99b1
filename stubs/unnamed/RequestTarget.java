// Stands in for the work of one request that a RequestController runs: call gives its result.
package unnamed;

import java.util.concurrent.Callable;

public interface RequestTarget extends Callable {
}
