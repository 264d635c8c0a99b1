/*
 * Loads an object from an xw2 source and may fail with I/O or execution errors.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface Fetcher {
    Object fetch(xw2 source) throws IOException, ExecutionException;
}
