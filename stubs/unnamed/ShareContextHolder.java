// Stands in for the share plugin's contexts: the current activity, when there is one, and the
// application context.
package unnamed;

import android.content.Context;

public final class ShareContextHolder {
    public final Context context;
    public Object currentContext;

    public ShareContextHolder(Context context) {
        this.context = context;
    }
}
