/*
 * Receives either a ge2 response or the HttpCall that failed, together with its IOException.
 */
package unnamed;

import java.io.IOException;

public interface LoadCallback {

	public void onLoaded(ge2 response);

	public void onLoadFailed(HttpCall httpCall, IOException e);
}
