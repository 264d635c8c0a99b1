/*
 * Wraps several player-control actions in one Function0, and the int passed at construction picks
 * the branch that invoke runs against the held NativePlayerActivity. The branches start casting
 * through the cast button, cycle the aspect ratio, lock the controls, show toast messages, or
 * refresh the sleep timer button. Every branch returns Unit.INSTANCE, except when sleepTimerButton
 * was never assigned, in which case an exception is thrown.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ChipClickListener implements Function0 {
    /**
     * Values 0 to 4 select specific branches; any other value falls to the default branch, which
     * shows the connection-failed toast.
     */
    public final int kind;
    public final NativePlayerActivity activity;

    public ChipClickListener(NativePlayerActivity nativePlayerActivity, int i) {
        this.kind = i;
        this.activity = nativePlayerActivity;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NativePlayerActivity nativePlayerActivity = this.activity;
        switch (i) {
            case 0:
                JSONObject jSONObject = nativePlayerActivity.errorMap;
                String sourceId = nativePlayerActivity.getSourceId();
                // A null source id is replaced so that the errorMap lookup never receives null.
                if (sourceId == null) {
                    sourceId = "";
                }
                // Casting is attempted only when errorMap has no entry for the current source;
                // otherwise this branch does nothing.
                if (!jSONObject.has(sourceId)) {
                    NativePlayerActivity nativePlayerActivity2 = nativePlayerActivity;
                    CastSender castSender = nativePlayerActivity2.captionSettings;
                    // If there is no CastSender, or its URL is not supported, only a toast is
                    // shown and the cast view is left alone.
                    if (castSender == null || !castSender.isSupportedUrl()) {
                        Toast.makeText(nativePlayerActivity2, R.string.cast_unsupported_format, 0).show();
                    } else {
                        CastButtonView castButtonView = nativePlayerActivity2.castView;
                        // A missing cast view skips the click, but the hide timer is still
                        // rescheduled.
                        if (castButtonView != null) {
                            castButtonView.performClick();
                        }
                        nativePlayerActivity2.scheduleControlsHide();
                    }
                }
                return unit;
            case 1:
                int i2 = NativePlayerActivity.DEFAULT_STATE;
                NativePlayerActivity nativePlayerActivity3 = nativePlayerActivity;
                nativePlayerActivity3.cancelScrub();
                int ordinal = nativePlayerActivity3.scaleMode.ordinal();
                EnumValueList enumValueList = AspectRatioMode.ENTRIES;
                // The modulo wraps past the last mode. For example, with 3 entries, ordinal 2
                // becomes (2 + 1) % 3 = 0, which is the first mode.
                nativePlayerActivity3.setAspectRatioMode((AspectRatioMode) enumValueList.get((ordinal + 1) % enumValueList.getSize()), false);
                nativePlayerActivity3.scheduleControlsHide();
                return unit;
            case 2:
                NativePlayerActivity nativePlayerActivity4 = nativePlayerActivity;
                // Locking happens only once; if the controls are already locked, nothing changes.
                if (!nativePlayerActivity4.controlsLocked4) {
                    nativePlayerActivity4.cancelScrub();
                    nativePlayerActivity4.controlsLocked4 = true;
                    // The pending hide callback is removed before the controls are hidden and the
                    // locked controls are shown.
                    nativePlayerActivity4.mainHandler.removeCallbacks(nativePlayerActivity4.hideControlsRunnable2);
                    nativePlayerActivity4.hideControls();
                    nativePlayerActivity4.showControls2();
                }
                return unit;
            case 3:
                int i3 = NativePlayerActivity.DEFAULT_STATE;
                Toast.makeText(nativePlayerActivity, R.string.cast_unavailable, 0).show();
                return unit;
            case 4:
                NativePlayerActivity nativePlayerActivity5 = nativePlayerActivity;
                int i4 = NativePlayerActivity.DEFAULT_STATE;
                nativePlayerActivity5.scheduleControlsHide();
                LinearLayout linearLayout = nativePlayerActivity5.sleepTimerButton;
                if (linearLayout != null) {
                    nativePlayerActivity5.postViewUpdate(linearLayout);
                    return unit;
                }
                // This Kotlin intrinsic always throws, reporting sleepTimerButton as an
                // uninitialized property.
                Intrinsics.throwUninitializedPropertyAccessException("sleepTimerButton");
                throw null;
            default:
                int i5 = NativePlayerActivity.DEFAULT_STATE;
                NativePlayerActivity nativePlayerActivity6 = nativePlayerActivity;
                Toast.makeText(nativePlayerActivity6, R.string.cast_connection_failed, 0).show();
                return unit;
        }
    }
}
