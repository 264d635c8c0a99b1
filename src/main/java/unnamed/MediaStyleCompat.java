/*
 * A notification style that builds a platform media style from the compact action indices and
 * session token, then installs it on the wrapped Notification.Builder.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaStyleCompat extends NotificationStyle {
    public int[] compactActionIndices = null;

    public MediaSessionCompat.Token mediaSessionToken;

    @Override
    public final void apply(NotificationBuilderWrapper builderWrapper) {
        MediaStyleApi21.setMediaStyle((Notification.Builder) builderWrapper.builder, MediaStyleApi21.fillInMediaStyle(MediaStyleApi21.createMediaStyle(), this.compactActionIndices, this.mediaSessionToken));
    }
}
