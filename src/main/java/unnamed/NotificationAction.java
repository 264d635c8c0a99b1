/*
 * Holds one notification action: icon, title, intent, extras, remote inputs and behaviour flags.
 * After construction, only icon, iconType and allowGeneratedReplies can still change.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean allowGeneratedReplies;
    public IconCompat icon;
    /**
     * Resource id of the icon, set only for resource-type icons. It stays 0 otherwise, including
     * when the icon is null.
     */
    public int iconType;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs;
    public final boolean showsUserInterface;
    public final int semanticAction;
    public final boolean isContextual;

    public NotificationAction(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, RemoteInput[] remoteInputs, boolean z, int i, boolean z2, boolean z3) {
        this.allowGeneratedReplies = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            // An mType of -1 means the type is read from the platform Icon through s33.N instead.
            int i2 = iconCompat.mType;
            // 2 marks a resource-backed icon
            if ((i2 == -1 ? s33.N(iconCompat.toIcon()) : i2) == 2) {
                this.iconType = iconCompat.getResId();
            }
        }
        this.title = nt1.c(charSequence);
        this.actionIntent = pendingIntent;
        // A null bundle is replaced with an empty one, so extras is never null.
        this.extras = bundle == null ? new Bundle() : bundle;
        this.remoteInputs = remoteInputs;
        this.showsUserInterface = z;
        this.semanticAction = i;
        this.allowGeneratedReplies = z2;
        this.isContextual = z3;
    }
}
