/*
 * Forwards every content-change notification to its callback, ignoring selfChange; the handler
 * given to the superclass decides which thread onChange runs on, and the resolver and uri are only
 * stored here.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriObserver extends ContentObserver {
    public final ChangeCallback callback;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriObserver(ChangeCallback callback, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.callback = callback;
        this.resolver = resolver;
        this.uri = uri;
    }
    
    @Override
    public final void onChange(boolean selfChange) {
        callback.onChanged();
    }
}
