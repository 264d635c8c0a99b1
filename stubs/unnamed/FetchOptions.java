// Stands in for the image loader's request options handed to each fetcher: the context it loads with.
package unnamed;

import android.content.Context;

public final class FetchOptions {
    public final Context context;

    public FetchOptions(Context context) {
        this.context = context;
    }
}
