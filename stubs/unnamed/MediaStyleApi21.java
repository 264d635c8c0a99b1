package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Stand-in for the media library's platform media-style helpers: build a platform MediaStyle, fill in
 * the compact-view actions and the session token, and set it on a notification builder.
 */
public final class MediaStyleApi21 {
    private MediaStyleApi21() {
    }

    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    public static Notification.MediaStyle fillInMediaStyle(Notification.MediaStyle style, int[] compactActionIndices,
                                                          MediaSessionCompat.Token token) {
        if (compactActionIndices != null) {
            style.setShowActionsInCompactView(compactActionIndices);
        }
        if (token != null) {
            style.setMediaSession((MediaSession.Token) token.getToken());
        }
        return style;
    }

    public static void setMediaStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
