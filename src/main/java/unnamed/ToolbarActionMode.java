/*
 * Action mode that shows its title, subtitle and custom view in the owning ActionBarHost's context
 * view. Its menu is a ck1 instance whose callback is this mode. Menu item clicks go to the
 * ActionModeCallback's delegate as an ActionItemHandler, and menu mode changes re-run onPrepare
 * through invalidate. invalidate and finish act only while the owner's activeMode is this
 * instance, and menu events act only while callback is non-null; finish clears both.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuCallback {

    public final Context context;
    public final ck1 menu;
    public final ActionBarHost owner;
    public ActionModeCallback callback;
    /**
     * Held weakly, so the mode does not keep the view alive. getCustomView returns null if no view
     * was set or the view has been collected.
     */
    public WeakReference customViewRef;

    public ToolbarActionMode(ActionBarHost owner, Context context, ActionModeCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        ck1 menuhelper = new ck1(context);
        menuhelper.defaultShowAsAction = 1;
        this.menu = menuhelper;
        this.menu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarHost owner = this.owner;
        if (owner.activeMode != this) {
            return;
        }
        // While the owner is deferring, destruction is handed to it by storing this mode and its
        // callback instead of calling onDestroy now.
        if (owner.deferring) {
            owner.deferredMode = this;
            owner.deferredCallback = this.callback;
        } else {
            this.callback.onDestroy(this);
        }
        // With callback cleared, later onMenuItemSelected calls return false and onMenuModeChange
        // does nothing.
        this.callback = null;
        owner.setModeActive(false);
        ActionBarContextView contextView = owner.contextView;
        contextView.closeMode();
        owner.overlay.setHideOnContentScrollEnabled(owner.hideOnScroll);
        owner.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ck1 getMenu() {
        return this.menu;
    }


    @Override
    public final MenuInflater getMenuInflater() {
        return new MenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.owner.activeMode != this) {
            return;
        }
        ck1 menuhelper = this.menu;
        // The finally keeps startDispatch and stopDispatch paired even if onPrepare throws.
        menuhelper.startDispatch();
        try {
            this.callback.onPrepare(this, menuhelper);
        } finally {
            menuhelper.stopDispatch();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.isTitleOptional();
    }

    @Override
    public final boolean onMenuItemSelected(ck1 menu, MenuItem menuItem) {
        ActionModeCallback modeCallback = this.callback;
        if (modeCallback != null) {
            return ((ActionItemHandler) modeCallback.delegate).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(ck1 menu) {
        // Skipped after finish, when callback is null.
        if (this.callback != null) {
            invalidate();
            this.owner.contextView.hideOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setSubtitleRes(int i) {
        // Resolves the string with the owner's context resources, not with this mode's context.
        setSubtitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        this.titleOptional = z;
        this.owner.contextView.setTitleOptional(z);
    }

    @Override
    public final void setTitleRes(int i) {
        setTitle(this.owner.context.getResources().getString(i));
    }
}
