/*
 * Watches a system setting and reports its state to the owner when the setting changes. mode 0
 * reports true when the global transition_animation_scale is 0. Any other mode reports whether the
 * secure accessibility_display_inversion_enabled setting equals 1. Each change calls owner.k with
 * settingId and the current value, unless owner.t is true.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

public final class SettingsObserver extends ContentObserver {
    public int mode;

    public io.flutter.view.a view;

    public final io.flutter.view.a owner;

    public final int settingId;

    public SettingsObserver(io.flutter.view.a a2, int i2) {
        // mode 1 maps to settingId 2, and every other mode maps to 3. mode is assigned only after
        // the delegated constructor has run.
        this(a2, i2 == 1 ? 2 : 3, false);
        this.mode = i2;
        this.view = a2;
    }

    public SettingsObserver(io.flutter.view.a owner, int settingId, boolean dummy) {
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one.
        super(new Handler());
        this.owner = owner;
        this.settingId = settingId;
    }

    public final boolean isEnabled() {
        switch (this.mode) {
            case 0:
                boolean z;
                if (Settings.Global.getFloat(view.f, "transition_animation_scale", 1.0F) != 0.0F) {
                    z = true;
                } else {
                    z = false;
                }
                return (!z);
        }
        try {
            return Settings.Secure.getInt(view.f, "accessibility_display_inversion_enabled") == 1;
        } catch (Settings.SettingNotFoundException e2) {
            return false;
        }
    }

    @Override
    public final void onChange(boolean z) {
        // The one-argument callback forwards with a null Uri, so both callbacks share the same
        // path.
        onChange(z, null);
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        io.flutter.view.a owner = this.owner;
        if (owner.t) {
            return;
        }
        owner.k(settingId, isEnabled());
    }
}
