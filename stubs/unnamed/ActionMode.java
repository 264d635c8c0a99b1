// Stands in for appcompat's ActionMode: the contextual bar's title, subtitle, custom view and menu.
package unnamed;

import android.view.MenuInflater;
import android.view.View;

/**
 * Abstract contextual-bar mode whose one concrete state is a title-optional flag, which
 * isTitleOptional reports back.
 */
public abstract class ActionMode {
    public boolean titleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract ck1 getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public boolean isTitleOptional() {
        return this.titleOptional;
    }

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public abstract void setTitleRes(int resId);
}
