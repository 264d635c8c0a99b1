/*
 * Carries an action id and the NativePlayerActivity to act on, and run switches on that id to hide
 * views, resize the video surface, step to a lower quality variant, time or perform a fallback,
 * hand off playlist work or apply a pending selection. The branches share state only through
 * activity fields that they read, set or clear, such as controlsHideTimer,
 * pendingPlaylistCallback, channelPlaylist, fadeAnimator and pendingSelection. Cases 5 and 8 work
 * as a pair: case 5 stores an id-8 instance in controlsHideTimer before posting it, and case 8
 * clears that field when it runs, so case 5 can schedule again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Runs one of the player's deferred actions on the activity, picked by actionId. Ids 0 to 29 each
 * have their own branch, and any other id runs the default branch. Case 5 shows the runnable being
 * posted to the main handler.
 */
public final class PlayerActionRunnable implements Runnable {

    /**
     * Selects the switch branch in run; any value outside 0 to 29 takes the default branch.
     */
    public final int actionId;

    /**
     * Activity whose views and fields every branch reads or changes.
     */
    public final NativePlayerActivity activity;

    public PlayerActionRunnable(final NativePlayerActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Reads both fields into locals once and dispatches on the id; every branch returns nothing,
     * and cases 10, 9, 5 and 4 do their work only while the activity is neither finishing nor
     * destroyed.
     */
    @Override
    public final void run() {
        final int actionId = this.actionId;
        final NativePlayerActivity activity = this.activity;
        switch (actionId) {
            case 29: {
                // overlayHider: the series of double taps ends.
                activity.hideControlOverlays();
                return;
            }
            case 28: {
                View arrowSeekOverlay = activity.arrowSeekOverlay;
                if (arrowSeekOverlay != null) {
                    arrowSeekOverlay.setVisibility(View.GONE);
                    return;
                }
                // A null overlay field passes its name to w21.Q, and throw null follows, so this
                // branch never returns normally without the view; cases 27, 24, 23, 22 and 11 use
                // the same pattern, while 26, 25 and 13 just return.
                w21.Q("arrowSeekOverlay");
                throw null;
            }
            case 27: {
                // 8 is View.GONE; the bar is hidden before the overlay background is set to 0, a
                // fully transparent color, so a null controlsOverlay still leaves the bar hidden.
                final int n = 8;
                View bottomBar = activity.bottomBar;
                if (bottomBar != null) {
                    bottomBar.setVisibility(n);
                    View controlsOverlay = activity.controlsOverlay;
                    if (controlsOverlay != null) {
                        controlsOverlay.setBackgroundColor(0);
                        return;
                    }
                    w21.Q("controlsOverlay");
                    throw null;
                }
                w21.Q("bottomBar");
                throw null;
            }
            case 26: {
                final int n2 = 8;
                final View epgAdapter = activity.bottomRightControls;
                // Unlike the top bar and center controls, a null view here is skipped silently.
                if (epgAdapter != null) {
                    epgAdapter.setVisibility(n2);
                    return;
                }
                return;
            }
            case 25: {
                final int n3 = 8;
                View bottomLeftControls = activity.bottomLeftControls;
                if (bottomLeftControls != null) {
                    bottomLeftControls.setVisibility(n3);
                    return;
                }
                return;
            }
            case 24: {
                final int visibility = 8;
                View centerControls = activity.centerControls;
                if (centerControls != null) {
                    centerControls.setVisibility(visibility);
                    return;
                }
                w21.Q("centerControls");
                throw null;
            }
            case 23: {
                final int visibility2 = 8;
                View topBar = activity.topBar;
                if (topBar != null) {
                    topBar.setVisibility(visibility2);
                    return;
                }
                w21.Q("topBar");
                throw null;
            }
            case 22: {
                NativePlayerActivity nativePlayerActivity = activity;
                View rootLayout = nativePlayerActivity.rootLayout;
                if (rootLayout == null) {
                    w21.Q("rootLayout");
                    throw null;
                }
                final int width = rootLayout.getWidth();
                View rootLayout2 = nativePlayerActivity.rootLayout;
                if (rootLayout2 == null) {
                    w21.Q("rootLayout");
                    throw null;
                }
                final int height = rootLayout2.getHeight();
                // A root of zero width or height turns the whole resize into a no-op, and
                // isMuteEnabled stays unchanged.
                if (width != 0 && height != 0) {
                    AspectRatioMode scaleMode = nativePlayerActivity.scaleMode;
                    float n4;
                    // n4 is the video ratio: a fixed 4:3 in FORCE_4_3, otherwise video width times
                    // lastDragFraction over video height; n5 is the root ratio, about 1.778 for a
                    // 1920x1080 root.
                    if (scaleMode == AspectRatioMode.FORCE_4_3) {
                        n4 = 1.3333334f;
                    }
                    else {
                        n4 = nativePlayerActivity.videoWidth * nativePlayerActivity.lastDragFraction / nativePlayerActivity.videoHeight;
                    }
                    final float n5 = (float) width / height;
                    // Target surface size (width, height) for the selected aspect ratio mode
                    zx1 apiResponse = null;
                    // With a 1920x1080 root and n4 at 4:3, ordinals 0 and 5 fit inside the root
                    // (1440x1080), ordinal 1 fills it (1920x1440, taller than the root), ordinal 3
                    // always matches the height (1440x1080) and ordinal 4 always matches the width
                    // (1920x1440).
                    switch (scaleMode.ordinal()) {
                        case 3:
                            apiResponse = new zx1((int)(height * n4), height);
                            break;
                        case 1:
                            if (n4 > n5) {
                                apiResponse = new zx1((int)(height * n4), height);
                                break;
                            }
                            apiResponse = new zx1(width, (int)(width / n4));
                            break;
                        case 4:
                            apiResponse = new zx1(width, (int)(width / n4));
                            break;
                        case 5:
                        case 0:
                            if (n4 > n5) {
                                apiResponse = new zx1(width, (int)(width / n4));
                                break;
                            }
                            apiResponse = new zx1((int)(height * n4), height);
                            break;
                        // Starts from the same filling size as ordinal 1 and scales both sides by
                        // 1.33 with truncation, so 1920x1440 becomes 2553x1915.
                        case 2: {
                            zx1 apiResponse2;
                            if (n4 > n5) {
                                apiResponse2 = new zx1((int)(height * n4), height);
                            }
                            else {
                                apiResponse2 = new zx1(width, (int)(width / n4));
                            }
                            final int intValue = ((Number) apiResponse2.q).intValue();
                            final int intValue2 = ((Number) apiResponse2.r).intValue();
                            final float n6 = (float)intValue * 1.33f;
                            final float n7 = (float)intValue2 * 1.33f;
                            apiResponse = new zx1((int)n6, (int)n7);
                            break;
                        }
                    }
                    // An ordinal outside 0 to 5 leaves apiResponse null and raises
                    // NoWhenBranchMatchedException.
                    if (apiResponse == null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    final int intValue3 = ((Number) apiResponse.q).intValue();
                    final int intValue4 = ((Number) apiResponse.r).intValue();
                    // Any animator stored in fadeAnimator is cancelled before a new target size is
                    // applied.
                    ValueAnimator fadeAnimator = nativePlayerActivity.fadeAnimator;
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                    View surfaceView = nativePlayerActivity.surfaceView;
                    if (surfaceView == null) {
                        w21.Q("surfaceView");
                        throw null;
                    }
                    final ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                    // getClass() throws NullPointerException on missing params, and the cast
                    // throws ClassCastException unless the params are FrameLayout.LayoutParams.
                    layoutParams.getClass();
                    final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)layoutParams;
                    View surfaceView2 = nativePlayerActivity.surfaceView;
                    if (surfaceView2 == null) {
                        w21.Q("surfaceView");
                        throw null;
                    }
                    final int i = surfaceView2.getWidth();
                    View surfaceView3 = nativePlayerActivity.surfaceView;
                    if (surfaceView3 == null) {
                        w21.Q("surfaceView");
                        throw null;
                    }
                    final int i2 = surfaceView3.getHeight();
                    // Animating needs isMuteEnabled, canAnimateResize() and a current surface size
                    // above zero on both sides. The 0-to-1 animator runs 200 ms, its listener gets
                    // the params, the current and target width, the current and target height and
                    // the activity, and it is kept in fadeAnimator so the next resize can cancel
                    // it.
                    if (nativePlayerActivity.isMuteEnabled && nativePlayerActivity.canAnimateResize() && i > 0 && i2 > 0) {
                        final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(200L);
                        ofFloat.addUpdateListener(new LayoutAnimListener(layoutParams2, i, intValue3, i2, intValue4, activity));
                        ofFloat.start();
                        nativePlayerActivity.fadeAnimator = ofFloat;
                    }
                    else {
                        // Without animation the size is applied at once and centered with gravity
                        // 17 (Gravity.CENTER), and the texture view, when present, gets the same
                        // centered size.
                        layoutParams2.width = intValue3;
                        layoutParams2.height = intValue4;
                        layoutParams2.gravity = 17;
                        final View surfaceView4 = nativePlayerActivity.surfaceView;
                        if (surfaceView4 == null) {
                            w21.Q("surfaceView");
                            throw null;
                        }
                        surfaceView4.setLayoutParams(layoutParams2);
                        final View textureView = nativePlayerActivity.textureView;
                        if (textureView != null) {
                            textureView.setLayoutParams(new FrameLayout.LayoutParams(intValue3, intValue4, 17));
                        }
                    }
                    // Cleared after either path, so once it is set only the next resize with a
                    // non-zero root can take the animated path.
                    nativePlayerActivity.isMuteEnabled = false;
                    return;
                }
                return;
            }
            case 21: {
                activity.applyPendingState();
                return;
            }
            case 20: {
                // Acts only while controlsLocked4 is set: the layout fades to alpha 0 over 200 ms
                // and ViewEndAction(activity, 1) runs when the fade ends; a null at any step of
                // the chain skips the fade.
                if (activity.controlsLocked4) {
                    final View controlsLayout = activity.controlsLayout;
                    if (controlsLayout != null) {
                        final ViewPropertyAnimator animate = controlsLayout.animate();
                        if (animate != null) {
                            final ViewPropertyAnimator alpha = animate.alpha(0.0f);
                            if (alpha != null) {
                                final ViewPropertyAnimator duration = alpha.setDuration(200L);
                                if (duration != null) {
                                    final ViewPropertyAnimator withEndAction = duration.withEndAction(new ViewEndAction(activity, 1));
                                    if (withEndAction != null) {
                                        withEndAction.start();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 19: {
                // The pending flag is cleared whether or not a hide is scheduled afterwards.
                activity.isRequestPending = false;
                if (activity.isControlsHideAllowed()) {
                    activity.scheduleHideControls();
                }
                return;
            }
            case 18: {
                activity.checkPlaybackState();
                return;
            }
            case 17: {
                activity.refreshProgress();
                return;
            }
            case 16: {
                activity.isPaused = false;
                return;
            }
            case 15: {
                activity.updatePlaybackUi();
                return;
            }
            case 14: {
                // Controls hide only when accessibilityEnabled is set, touch exploration is off or
                // no manager comes from the lazy holder, activeRequests is empty and
                // controlsLocked3 is clear.
                if (activity.accessibilityEnabled) {
                    final AccessibilityManager accessibilityManager = (AccessibilityManager)activity.accessibilityManagerLazy.getValue();
                    if ((accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) && activity.activeRequests.isEmpty() && !activity.controlsLocked3) {
                        activity.hideControls();
                    }
                }
                return;
            }
            case 13: {
                final int visibility3 = 8;
                final View controlsLayout2 = activity.controlsLayout;
                if (controlsLayout2 != null) {
                    controlsLayout2.setVisibility(visibility3);
                    return;
                }
                return;
            }
            case 12: {
                // The typed number is 1-based and epgKey is emptied in every case: "3" with ten
                // channels selects index 2, while "0", "11", an empty key or non-digits select
                // nothing; the bitrate view is hidden either way.
                final Integer parsedNumber = StringsKt.toIntOrNull(activity.epgKey);
                activity.epgKey = "";
                final View bitrateView = activity.bitrateView;
                if (bitrateView != null) {
                    bitrateView.setVisibility(8);
                }
                if (parsedNumber != null && parsedNumber.intValue() >= 1 && parsedNumber.intValue() <= activity.channelList.size()) {
                    activity.selectStreamSource(parsedNumber.intValue() - 1, false);
                }
                return;
            }
            case 11: {
                View startupOverlay = activity.startupOverlay;
                if (startupOverlay != null) {
                    startupOverlay.setVisibility(8);
                    return;
                }
                w21.Q("startupOverlay");
                throw null;
            }
            case 10: {
                final int defaultState = NativePlayerActivity.DEFAULT_STATE;
                // Does nothing once the activity is finishing or destroyed, while canFallbackToMpv
                // is set, or when currentChannelId is null.
                if (!activity.isFinishing()) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    if (activity.canFallbackToMpv) {
                        return;
                    }
                    final String currentChannelId = activity.currentChannelId;
                    if (currentChannelId == null) {
                        return;
                    }
                    QualityVariant qualityVariant2;
                    // Searches only when audioTracks has at least two entries and one has the id
                    // in currentChannelId; that entry's parsed height becomes the ceiling for
                    // candidates.
                    if (activity.audioTracks.size() >= 2) {
                        final Iterator iterator = activity.audioTracks.iterator();
                        Object next;
                        do {
                            next = null;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            next = iterator.next();
                        } while (!w21.b(((QualityVariant)next).id, currentChannelId));
                        final QualityVariant qualityVariant = (QualityVariant)next;
                        if (qualityVariant != null) {
                            final int intValue6 = QualityVariant.parseHeight(qualityVariant.height);
                            // autoQualityTarget, when it names a listed variant, sets a floor
                            // height; an unknown or null target leaves no floor.
                            final String autoQualityTarget = activity.autoQualityTarget;
                            Integer intValue7;
                            if (autoQualityTarget != null) {
                                final Iterator iterator2 = activity.audioTracks.iterator();
                                do {
                                    if (!iterator2.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = iterator2.next();
                                } while (!w21.b(((QualityVariant)next).id, autoQualityTarget));
                                final QualityVariant qualityVariant3 = (QualityVariant)next;
                                if (qualityVariant3 != null) {
                                    intValue7 = QualityVariant.parseHeight(qualityVariant3.height);
                                }
                                else {
                                    intValue7 = null;
                                }
                            }
                            else {
                                intValue7 = null;
                            }
                            final Iterable audioTracks = activity.audioTracks;
                            final ArrayList c = new ArrayList<>();
                            for (final Object next2 : audioTracks) {
                                final Object o = next2;
                                final QualityVariant qualityVariant4 = (QualityVariant)o;
                                // A candidate needs a different id, a non-empty url, a height
                                // strictly below the current one and, if a floor exists, at least
                                // the floor: with current 1080, floor 480 and variants 720, 480
                                // and 360, only 720 and 480 qualify.
                                if (!w21.b(qualityVariant4.id, currentChannelId) && qualityVariant4.url.length() > 0 && QualityVariant.parseHeight(qualityVariant4.height) < intValue6 && (intValue7 == null || QualityVariant.parseHeight(qualityVariant4.height) >= intValue7.intValue())) {
                                    c.add(next2);
                                }
                            }
                            // Which qualifying variant comes first is decided by
                            // SortComparator(10); an empty list yields null, and nothing is
                            // switched.
                            qualityVariant2 = (QualityVariant) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(c, new SortComparator(10)));
                        }
                        else {
                            qualityVariant2 = null;
                        }
                    }
                    else {
                        qualityVariant2 = null;
                    }
                    if (qualityVariant2 != null) {
                        // Before switching, the time goes into bufferEndMs and the quality timers
                        // are cleared, then a short toast names the variant.
                        activity.bufferEndMs = System.currentTimeMillis();
                        activity.clearQualityTimers();
                        Toast.makeText(activity, activity.getString(R.string.auto_quality_upgraded_to, new Object[] { qualityVariant2.describe(activity.hasMultipleTracks()) }), 0).show();
                        activity.switchQualityVariant(qualityVariant2, null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                final int defaultState2 = NativePlayerActivity.DEFAULT_STATE;
                if (!activity.isFinishing()) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    if (activity.canFallbackToMpv) {
                        // Acts only when canFallbackToMpv is set and the activity is still alive.
                        activity.downgradeQualityIfNeeded();
                    }
                    return;
                }
                return;
            }
            case 8: {
                // Clears the timer field that case 5 set to this runnable, so case 5 may schedule
                // again, and checks shouldFallbackToMpv() again at fire time.
                activity.controlsHideTimer = null;
                if (activity.shouldFallbackToMpv()) {
                    activity.fallbackToMpv(false);
                    return;
                }
                return;
            }
            case 7: {
                // Recovery runs only with canFallbackToMpv set and isAttachedToWindow, isFinished
                // and isCastActive all false; dismissTask is cleared first either way.
                activity.dismissTask = null;
                if (activity.canFallbackToMpv && !activity.isAttachedToWindow && !activity.isFinished && !activity.isCastActive) {
                    Log.w("NativePlayerActivity", "Still buffering after live-edge seek \u2014 full recovery");
                    activity.handlePlaybackError("buffering-timeout-after-seek", false);
                }
                return;
            }
            case 6: {
                NativePlayerActivity.finishWithResult$default(activity, null, null, 6);
                return;
            }
            case 5: {
                final int defaultState3 = NativePlayerActivity.DEFAULT_STATE;
                if (!activity.isFinishing()) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    // An existing controlsHideTimer means a fallback check is already posted, so
                    // no second one is added.
                    if (activity.controlsHideTimer != null) {
                        return;
                    }
                    if (activity.shouldFallbackToMpv()) {
                        final PlayerActionRunnable r = activity.controlsHideTimer = new PlayerActionRunnable(activity, 8);
                        final Handler mainHandler = activity.mainHandler;
                        final int idleCounter = activity.idleCounter;
                        int n19;
                        // The delay is 30 s plus idleCounter, with a negative counter counted as
                        // 0: 5000 gives 35000 ms, and -1 gives 30000 ms.
                        if (idleCounter >= 0) {
                            n19 = idleCounter;
                        }
                        else {
                            n19 = 0;
                        }
                        mainHandler.postDelayed(r, 30000L + n19);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                // Clears overlayRunnable, and restarts playback only if errorOverlay is still set
                // and the activity is alive, marking isAnimatingOut first.
                activity.overlayRunnable = null;
                if (activity.errorOverlay != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Log.i("NativePlayerActivity", "Error overlay auto-dismissed after 10000ms — auto-retrying");
                    activity.isAnimatingOut = true;
                    activity.restartPlayback();
                }
                return;
            }
            case 3: {
                activity.playlistLoading = false;
                // The callback is taken and its field cleared before it is invoked, so a new
                // callback stored during the call is kept.
                final mq1 pendingPlaylistCallback = activity.pendingPlaylistCallback;
                activity.pendingPlaylistCallback = null;
                if (pendingPlaylistCallback != null) {
                    pendingPlaylistCallback.invoke();
                }
                else {
                    // No callback waiting: start loading the queued playlist in the background
                    final ChannelPlaylist channelPlaylist = activity.channelPlaylist;
                    // The queued playlist field is cleared and playlistLoading set again before
                    // BackgroundAction with id 14 runs on the background executor.
                    if (channelPlaylist != null) {
                        activity.channelPlaylist = null;
                        activity.playlistLoading = true;
                        AppExecutors.background.execute(new BackgroundAction(channelPlaylist, 14, activity));
                    }
                }
                return;
            }
            case 2: {
                // The shared-source-ended message appears only when no playlist is queued and no
                // exit was requested.
                if (activity.channelPlaylist != null) {
                    return;
                }
                if (activity.exitRequested) {
                    return;
                }
                activity.showSharedSourceEnded();
                return;
            }
            case 1: {
                activity.onDeferredCreate();
                return;
            }
            case 0: {
                final int defaultState4 = NativePlayerActivity.DEFAULT_STATE;
                // Duration 1 is Toast.LENGTH_LONG, while case 10 uses 0, LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(R.string.passthrough_suggestion), 1).show();
                return;
            }
            default: {
                // Any id outside 0..29 lands here. The pending selection is applied and cleared
                // only when it differs from currentSelection. An equal value is left in place.
                activity.isCastActive = false;
                // isCastActive is cleared even when no selection is pending.
                final Integer pendingSelection = activity.pendingSelection;
                if (pendingSelection != null) {
                    final int currentSelection = activity.currentSelection;
                    if (pendingSelection.intValue() != currentSelection) {
                        activity.pendingSelection = null;
                        activity.applySelection(pendingSelection);
                    }
                }
                return;
            }
        }
    }
}
