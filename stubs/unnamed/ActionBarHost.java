// Stands in for appcompat's window action bar (a host program part): it holds the active contextual
// mode and shows or hides the context bar for it.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarHost {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionBarOverlayLayout overlay;
    public ActionMode activeMode;
    public ActionMode deferredMode;
    public ActionModeCallback deferredCallback;
    public boolean deferring;
    public boolean hideOnScroll;

    public ActionBarHost(Context context, ActionBarContextView contextView, ActionBarOverlayLayout overlay) {
        this.context = context;
        this.contextView = contextView;
        this.overlay = overlay;
    }

    public final void setModeActive(boolean active) {
        this.contextView.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
