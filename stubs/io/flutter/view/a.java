// Stands in for the Flutter embedding's accessibility bridge (host program): it keeps the root
// view, the content resolver its settings are read from, and the accessibility feature flags the
// settings observers set; once released it takes no more changes.
package io.flutter.view;

import android.content.ContentResolver;
import android.view.View;

public final class a {
    /** Number of bridges made in this process. */
    public static int z;

    public final View a;
    public final ContentResolver f;
    public boolean t;
    public int features;

    public a(View rootView, ContentResolver contentResolver) {
        this.a = rootView;
        this.f = contentResolver;
        z++;
    }

    /** Sets or clears feature flag 1 << feature. */
    public final void k(int feature, boolean enabled) {
        if (this.t) {
            return;
        }
        if (enabled) {
            this.features |= 1 << feature;
        } else {
            this.features &= ~(1 << feature);
        }
    }

    public final void release() {
        this.t = true;
    }
}
