/*
 * Extends the native player activity and registers a MiniPlayerCallback on the back-pressed
 * dispatcher, bound to this activity's lifecycle.
 */
package com.dorromex.dorromex.player;

import android.os.Bundle;

import unnamed.MiniPlayerCallback;

public final class NativeMiniPlayerActivity extends NativePlayerActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getOnBackPressedDispatcher().addCallback(this, new MiniPlayerCallback(this));
    }
}
