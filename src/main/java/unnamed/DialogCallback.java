/*
 * Runs one player-screen action on a NativePlayerActivity, chosen by the caseIndex fixed at
 * construction, so one class can serve as many different no-argument callbacks. invoke switches on
 * that index. Most branches change activity state or open a dialog and return UnitValue.INSTANCE.
 * A few compute a value instead: a position/duration Pair, a Media description, a TouchSlopHolder,
 * booleans from the intent or device features, or an AccessibilityManager. Each dialog branch
 * builds its views, shows the dialog, then passes it to activity.showDialog with a dismiss
 * callback that shares a new SessionState with the dialog's own listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DialogCallback implements NoArgFunction {
    /**
     * Picks the branch of invoke; any value without its own case, including negatives and anything
     * above 28, falls to the default branch and opens the player menu.
     */
    public final int caseIndex;
    /**
     * Every branch reads or changes this activity, and none checks it for null.
     */
    public final NativePlayerActivity activity;

    public DialogCallback(NativePlayerActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Callers that need a result must cast it according to the index; all other branches give back
     * the unit instance.
     */
    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        NativePlayerActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Pushes the current screen brightness as the logger level and sets
                // controlsVisible2; case 2 makes the same pair of updates with a volume level, and
                // cases 1 and 3 clear the flag again.
                activity.analyticsLogger.setLevel(activity.getScreenBrightness());
                activity.controlsVisible2 = true;
                return unit;
            case 1:
                activity.controlsVisible2 = false;
                return unit;
            case 2: {
                AudioManager audioManager = activity.audioManager;
                if (audioManager == null) {
                    RuntimeChecks.throwUninitializedProperty("audioManager");
                    throw null;
                }
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Clamped to 1 so the later division cannot divide by zero; a reported maximum of
                // 0 becomes 1.
                if (maxVolume < 1) {
                    maxVolume = 1;
                }
                float level;
                CastSender session = activity.captionSettings;
                // While the remote session is awaiting load and reports a volume, that value is
                // used as it is and the local stream volume is not read.
                if (session != null && session.awaitingLoad) {
                    Double volume = session.getVolume();
                    if (volume != null) {
                        level = (float) volume.doubleValue();
                        activity.analyticsLogger.setLevel(level);
                        activity.controlsVisible2 = true;
                        return unit;
                    }
                }
                AudioManager streamAudioManager = activity.audioManager;
                if (streamAudioManager == null) {
                    RuntimeChecks.throwUninitializedProperty("audioManager");
                    throw null;
                }
                // The local level is the stream volume divided by its maximum: volume 7 of a
                // maximum of 15 gives about 0.467.
                level = (float) streamAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
                activity.analyticsLogger.setLevel(level);
                activity.controlsVisible2 = true;
                return unit;
            }
            case 3:
                activity.controlsVisible2 = false;
                return unit;
            case 4: {
                boolean showNextButton = true;
                // Nothing opens if an episode dialog is already open or no catalog file path is
                // set; the flag is set before any other work, so a repeated call does nothing.
                if (!activity.episodeDialogOpen && activity.catalogFilePath != null) {
                    activity.cancelScrub();
                    activity.episodeDialogOpen = true;
                    activity.loadEpisodeCatalog();
                    // showNextButton is false when there is no next-episode overlay or playback
                    // has failed, and the value is handed to the dismiss callback.
                    if (activity.nextEpisodeOverlay == null || activity.hasPlaybackError) {
                        showNextButton = false;
                    }
                    activity.showNextEpisodeButton();
                    SessionState sessionState = new SessionState();
                    AlertDialog dialog = new AlertDialog.Builder(activity,
                            android.R.style.Theme_DeviceDefault_Dialog_Alert).create();

                    // Prefer a non-blank episode id, then a non-blank channel id from the current channel
                    JSONObject currentChannelJson = activity.currentChannelJson;
                    String activeChannelId = currentChannelJson != null ? currentChannelJson.optString("episodeId") : null;
                    if (activeChannelId == null || StringUtils.isBlank(activeChannelId)) {
                        JSONObject channelJson = activity.currentChannelJson;
                        activeChannelId = channelJson != null ? channelJson.optString("channelId") : null;
                        // A blank channel id is reduced to null, so the fallback below treats it
                        // as missing.
                        if (activeChannelId != null && StringUtils.isBlank(activeChannelId)) {
                            activeChannelId = null;
                        }
                    }

                    Iterable bookmarks = activity.bookmarks;
                    String episodeUrl = activity.currentUrl;
                    // The intent extras give a last-resort id, episodeId before channelId; it is
                    // read up front so it is ready whichever path follows.
                    String intentId = activity.getIntent().getStringExtra("episodeId");
                    if (intentId == null) {
                        intentId = activity.getIntent().getStringExtra("channelId");
                    }
                    if (activeChannelId == null || StringUtils.isBlank(activeChannelId)) {
                        // Fall back to the bookmark whose stream matches the current URL, then to the intent
                        JSONObject bookmark = null;
                        for (Object item : bookmarks) {
                            // The first bookmark whose streamUrl equals the current URL wins;
                            // every item must be a JSONObject or the cast fails.
                            if (RuntimeChecks.areEqual(((JSONObject) item).optString("streamUrl"), episodeUrl)) {
                                bookmark = (JSONObject) item;
                                break;
                            }
                        }
                        String key = bookmark != null ? bookmark.optString("key") : null;
                        // A matching bookmark's key is preferred; with no match the intent id is
                        // used, and that can itself be null.
                        activeChannelId = key == null ? intentId : key;
                    }

                    Context context = dialog.getContext();
                    List bookmarkList = activity.bookmarks;
                    boolean blurSpoilers = activity.blurSpoilers;
                    // Static helper fed the audio-tracks JSON, the resolved id and whether
                    // playback is near its end; its result reaches the browser as nextEpisode.
                    sk2 nextEpisode = NativePlayerActivity.revealedEpisodeKeys(activity.audioTracksJson, activeChannelId,
                            activity.isNearEnd());
                    boolean catalogLoading = activity.catalogLoading;
                    boolean isLazy = activity.isLazyFlag();
                    // Both callback objects hold the dialog; the StartUrlHandler also receives the
                    // sessionState that the dismiss callback later gets.
                    SwitchThunk callbacks = new SwitchThunk(9, dialog);
                    StartUrlHandler episodeBrowserCallbacks = new StartUrlHandler(activeChannelId, dialog,
                            sessionState, activity, 1);
                    EpisodeBrowserView browser = new EpisodeBrowserView(context, bookmarkList, activeChannelId,
                            blurSpoilers, nextEpisode, catalogLoading, isLazy, callbacks, episodeBrowserCallbacks);
                    dialog.setView(browser);
                    SeasonSpinnerUpdater updater = new SeasonSpinnerUpdater(activity, dialog, browser, activeChannelId);
                    // While the catalog still loads, the season updater runs 300 ms after the dialog
                    // is shown; otherwise the browser was built with the loaded catalog.
                    dialog.show();
                    if (activity.catalogLoading) {
                        activity.mainHandler.postDelayed(updater, 300L);
                    }
                    // The dismiss callback carries the season updater, the shared sessionState and
                    // showNextButton from earlier in this branch.
                    activity.showDialog(dialog,
                            new EpisodeDialogDismissCallback(activity, updater, sessionState, showNextButton));
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    // Uses 300 only when the lazy flag is off and the shorter screen side is under
                    // 600 dp; for example, 1080x1920 px at density 3 gives 360 dp, so 300. With
                    // the lazy flag on, it always uses 440.
                    activity.setDialogSize(dialog,
                            !activity.isLazyFlag() && Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
                            / displayMetrics.density < 600.0F ? 300 : 440);
                }
                return unit;
            }
            case 5:
                // Defers to the pro-subscription check, handing it a ChipClickListener with index
                // 2 instead of acting here.
                activity.checkProSubscription(new ChipClickListener(activity, 2));
                return unit;
            case 6: {
                activity.cancelScrub();
                // Without multiple tracks only the scrub is cancelled and no dialog appears.
                if (activity.hasMultipleTracks()) {
                    List qualities = activity.audioTracks;
                    int horizontalPadding = activity.dp(24);
                    int verticalPadding = activity.dp(16);
                    int titleBottomPadding = activity.dp(8);
                    LinearLayout qualityContainer = new LinearLayout(activity);
                    qualityContainer.setOrientation(1);
                    qualityContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    TextView titleView = new TextView(activity);
                    titleView.setText(activity.getString(R.string.choose_quality));
                    titleView.setTextColor(-1);
                    titleView.setTextSize(2, 16.0F);
                    titleView.setTypeface(titleView.getTypeface(), 1);
                    titleView.setPadding(0, 0, 0, titleBottomPadding);
                    qualityContainer.addView(titleView);
                    RadioGroup radioGroup = new RadioGroup(activity);
                    int index = 0;
                    for (Object item : qualities) {
                        QualityVariant variant = (QualityVariant) item;
                        String label = variant.getDisplayName(true);
                        String id = variant.id;
                        RadioButton radio = NativePlayerActivity.makeStyledRadioButton(activity, label);
                        // Radio ids are the positions 0, 1, 2 and so on in qualities, the same
                        // list given to QualityCheckedListener.
                        radio.setId(index);
                        // The entry whose id equals currentChannelId starts checked; if none
                        // matches, nothing is checked.
                        radio.setChecked(RuntimeChecks.areEqual(id, activity.currentChannelId));
                        radioGroup.addView(radio);
                        index++;
                    }
                    radioGroup.setOnCheckedChangeListener(new QualityCheckedListener(qualities, activity));
                    qualityContainer.addView(radioGroup);
                    ScrollView dialogParts = new ScrollView(activity);
                    dialogParts.addView(qualityContainer);
                    SessionState sessionState = new SessionState();
                    // OK has no listener, so it only closes the dialog; Back gets a
                    // DialogBackListener with index 0.
                    AlertDialog dialog = new AlertDialog.Builder(activity,
                            android.R.style.Theme_DeviceDefault_Dialog_Alert).setView(dialogParts)
                            .setNegativeButton(R.string.back, new DialogBackListener(sessionState, activity, 0))
                            .setPositiveButton(activity.getString(R.string.ok), null).show();
                    // The Back listener and the dismiss callback share this sessionState; the
                    // sleep-timer dialog uses the same two classes with index 1.
                    activity.showDialog(dialog, new DialogDismissCallback(sessionState, activity, 0));
                    activity.setDialogSize(dialog, 440);
                    activity.focusCheckedOption(dialog, qualityContainer);
                    // Buttons are looked up only after show(), because AlertDialog creates them
                    // then; their bar is realigned only when it is a LinearLayout.
                    View positiveButton = dialog.getButton(-1);
                    ViewParent parent;
                    if (positiveButton != null) {
                        parent = positiveButton.getParent();
                    } else {
                        parent = null;
                    }
                    if (parent instanceof LinearLayout) {
                        ((LinearLayout) parent).setGravity(8388629);
                    }
                }
                return unit;
            }
            case 7: {
                activity.cancelScrub();
                // Removes the pending hideControlsRunnable2 post before the dialog opens; case 28
                // and the default branch do the same.
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable2);
                ArrayList<SleepTimerOption> options = new ArrayList<>();
                int[] minuteChoices = {10, 15, 20, 30, 45, 60};
                // Six fixed durations: 60 uses its own hour string, and the others format the
                // minute count, so 45 fills sleep_timer_minutes with 45.
                for (int i = 0; i < 6; i++) {
                    int minutes = minuteChoices[i];
                    String label;
                    if (minutes == 60) {
                        label = activity.getString(R.string.sleep_timer_hour);
                    } else {
                        label = activity.getString(R.string.sleep_timer_minutes, Integer.valueOf(minutes));
                    }
                    // The last argument is the default-arguments mask of the option constructor
                    options.add(new SleepTimerOption(label, minutes, 28));
                }
                // The end-of-content choice is added only when there is no playlist; Off is added
                // after it, so Off is always the last option.
                if (!activity.hasPlaylist()) {
                    String label = activity.getString(R.string.sleep_timer_end_of_content);
                    options.add(new SleepTimerOption(label, 0, 22));
                }
                String offLabel = activity.getString(R.string.sleep_timer_off);
                options.add(new SleepTimerOption(offLabel, 0, 14));
                LinearLayout sleepTimerContainer = new LinearLayout(activity);
                sleepTimerContainer.setOrientation(1);
                sleepTimerContainer.setPadding(activity.dp(20), activity.dp(16), activity.dp(20), activity.dp(16));
                TextView titleView = new TextView(activity);
                titleView.setText(activity.getString(R.string.sleep_timer));
                titleView.setTextColor(-1);
                titleView.setTextSize(2, 19.0F);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(activity.dp(10), activity.dp(8), activity.dp(10), activity.dp(16));
                sleepTimerContainer.addView(titleView);
                RadioGroup radioGroup = new RadioGroup(activity);
                int index = 0;
                for (SleepTimerOption option : options) {
                    RadioButton radio = NativePlayerActivity.makeStyledRadioButton(activity, option.label);
                    radio.setId(View.generateViewId());
                    boolean checked;
                    // The starting check comes from activity state: Off when there is no
                    // autoSkipRunnable and controlsLocked2 is false, end-of-content when
                    // controlsLocked2 is true, otherwise a timed option.
                    if (option.off) {
                        checked = activity.autoSkipRunnable == null && !activity.controlsLocked2;
                    } else if (option.endOfContent) {
                        checked = activity.controlsLocked2;
                    } else {
                        // A timed option is checked when audioIndex equals its length in seconds,
                        // so 15 minutes matches 900; the check for more than zero keeps a
                        // zero-minute option from matching an audioIndex of 0.
                        int seconds = option.minutes * 60;
                        checked = seconds > 0 && activity.audioIndex == seconds;
                    }
                    radio.setChecked(checked);
                    // Ids here come from generateViewId rather than list positions; each click
                    // listener instead receives the full options list and its own position in it.
                    radio.setOnClickListener(new SleepTimerClickListener(activity, options, index));
                    radioGroup.addView(radio);
                    index++;
                }
                sleepTimerContainer.addView(radioGroup);
                SessionState sessionState = new SessionState();
                AlertDialog.Builder sleepTimerDialogBuilder = new AlertDialog.Builder(activity,
                        android.R.style.Theme_DeviceDefault_Dialog_Alert);
                ScrollView dialogParts = new ScrollView(activity);
                dialogParts.addView(sleepTimerContainer);
                AlertDialog sleepDialog = sleepTimerDialogBuilder.setView(dialogParts)
                        .setNegativeButton(R.string.back, new DialogBackListener(sessionState, activity, 1))
                        .setPositiveButton(R.string.ok, null).show();
                activity.showDialog(sleepDialog, new DialogDismissCallback(sessionState, activity, 1));
                activity.setDialogSize(sleepDialog, 440);
                activity.focusCheckedOption(sleepDialog, sleepTimerContainer);
                return unit;
            }
            case 8:
                activity.toggleStreamStats();
                return unit;
            case 9: {
                // Clears channelSorter, then restarts the hide timer and posts an update for the
                // tracks button; case 13 does the same without clearing channelSorter.
                activity.channelSorter = null;
                activity.scheduleControlsHide();
                LinearLayout tracksButtonView = activity.tracksButtonView;
                if (tracksButtonView == null) {
                    RuntimeChecks.throwUninitializedProperty("tracksButtonView");
                    throw null;
                }
                activity.postViewUpdate(tracksButtonView);
                return unit;
            }
            case 10:
                activity.showSharedSourceEnded();
                return unit;
            case 11: {
                // Position and duration come from the remote session when active, else from the local player
                CastSender session = activity.captionSettings;
                long position;
                if (session != null && session.isActive()) {
                    position = activity.captionSettings.getPosition();
                } else {
                    ExoPlayerManager manager = activity.manager;
                    if (manager == null) {
                        RuntimeChecks.throwUninitializedProperty("manager");
                        throw null;
                    }
                    ExoPlaybackEngine player = manager.player;
                    position = player != null ? player.getCurrentPosition() : 0L;
                }
                CastSender durationSession = activity.captionSettings;
                long duration;
                if (durationSession != null && durationSession.isActive()) {
                    duration = activity.captionSettings.getDuration();
                } else {
                    ExoPlayerManager manager = activity.manager;
                    if (manager == null) {
                        RuntimeChecks.throwUninitializedProperty("manager");
                        throw null;
                    }
                    ExoPlaybackEngine player = manager.player;
                    if (player != null) {
                        duration = player.getDuration();
                    } else {
                        duration = 0L;
                    }
                }
                Long positionValue = position;
                // A duration of zero or less falls back to expectedDurationMs; for example, with
                // no player both values are 0, so the pair is 0 and the expected duration.
                Long durationValue = duration <= 0L ? activity.expectedDurationMs : Long.valueOf(duration);
                return new Pair(positionValue, durationValue);
            }
            case 12: {
                String episodeUrl = activity.currentUrl;
                String title;
                if (activity.hasPlaylist()) {
                    List channelList = activity.channelList;
                    ChannelEntry entry = (ChannelEntry) CollectionUtil.getOrNull(activity.currentIndex, channelList);
                    // With a playlist, the title is the current entry's label; a missing entry or
                    // a null label falls back to the text of titleText.
                    if (entry == null || (title = entry.label) == null) {
                        TextView titleText = activity.titleText;
                        if (titleText == null) {
                            RuntimeChecks.throwUninitializedProperty("titleText");
                            throw null;
                        }
                        title = titleText.getText().toString();
                    }
                } else {
                    TextView titleText = activity.titleText;
                    if (titleText == null) {
                        RuntimeChecks.throwUninitializedProperty("titleText");
                        throw null;
                    }
                    title = titleText.getText().toString();
                }
                // Media counts as live both for live content and for any playlist.
                boolean live = activity.isLive || activity.hasPlaylist();
                long currentPositionMs = activity.currentPositionMs;
                return new Media(episodeUrl, title, live, currentPositionMs);
            }
            case 13: {
                activity.scheduleControlsHide();
                LinearLayout tracksButtonView = activity.tracksButtonView;
                if (tracksButtonView == null) {
                    RuntimeChecks.throwUninitializedProperty("tracksButtonView");
                    throw null;
                }
                activity.postViewUpdate(tracksButtonView);
                return unit;
            }
            case 14: {
                activity.cancelScrub();
                ExoPlayerManager manager = activity.manager;
                if (manager == null) {
                    RuntimeChecks.throwUninitializedProperty("manager");
                    throw null;
                }
                manager.clearPlaylist();
                return unit;
            }
            case 15: {
                View bufferingIndicator = activity.bufferingIndicator;
                if (bufferingIndicator == null) {
                    RuntimeChecks.throwUninitializedProperty("bufferingIndicator");
                    throw null;
                }
                // The buffering indicator is hidden and a window flag cleared before remote
                // control and the live EPG start and the volume bar is synced.
                bufferingIndicator.setVisibility(8);
                activity.getWindow().clearFlags(128);
                activity.startRemoteControl();
                activity.startLiveEpg();
                activity.syncVolumeBar();
                return unit;
            }
            case 16:
                activity.scheduleControlsHide();
                return unit;
            case 17:
                NativePlayerActivity.finishWithResult(activity, null, null, 7);
                return unit;
            case 18:
                // With a playlist this toggles the controls' visibility; without one it toggles
                // play/pause on the manager.
                if (activity.hasPlaylist()) {
                    if (activity.controlsVisible) {
                        activity.hideControlsNow();
                    } else {
                        activity.showControlsNow();
                    }
                } else {
                    ExoPlayerManager manager = activity.manager;
                    if (manager == null) {
                        RuntimeChecks.throwUninitializedProperty("manager");
                        throw null;
                    }
                    manager.togglePlayPause();
                }
                return unit;
            case 19: {
                // Read on every call from ViewConfiguration, scaled for the activity's display.
                float touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
                return new TouchSlopHolder(touchSlop);
            }
            case 20:
                // Gives false when the intent has no such extra.
                return activity.getIntent().getBooleanExtra("showSeparateLiveChannels", false);
            case 21:
                // TV-like device: no touchscreen, leanback, television feature or television UI mode
                return !activity.getPackageManager().hasSystemFeature("android.hardware.touchscreen")
                        || activity.getPackageManager().hasSystemFeature("android.software.leanback")
                        || activity.getPackageManager().hasSystemFeature("android.hardware.type.television")
                        || (activity.getResources().getConfiguration().uiMode & 0xf) == 4;
            case 22: {
                Object systemService = activity.getSystemService("accessibility");
                // Gives null rather than failing when the service is absent or of another type.
                return systemService instanceof AccessibilityManager ? (AccessibilityManager) systemService : null;
            }
            case 23: {
                // Seeks to the start and resumes playback only if a player exists; the hide timer
                // restarts either way.
                activity.seekToPosition(0L);
                ExoPlayerManager manager = activity.manager;
                if (manager == null) {
                    RuntimeChecks.throwUninitializedProperty("manager");
                    throw null;
                }
                ExoPlaybackEngine player = manager.player;
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                activity.scheduleControlsHide();
                return unit;
            }
            case 24:
                activity.playNextEpisode();
                return unit;
            case 25: {
                ZappingProgram currentProgram = activity.currentProgram;
                if (currentProgram != null) {
                    long startMs = currentProgram.startMs;
                    long endMs = currentProgram.endMs;
                    long now = System.currentTimeMillis();
                    // Timeshift from 0 happens only while now lies inside the program window, with
                    // the start included and the end excluded: for start 1000 and end 2000, now
                    // 2000 refreshes the program instead.
                    if (startMs <= now && now < endMs) {
                        activity.enterTimeshift(0L);
                    } else {
                        activity.updateCurrentProgram(true);
                    }
                } else {
                    activity.updateCurrentProgram(true);
                }
                activity.scheduleControlsHide();
                return unit;
            }
            case 26:
                activity.checkPlaybackEnded();
                return unit;
            case 27:
                NativePlayerActivity.refreshSleepTimerButton(activity, null, 3);
                return unit;
            case 28:
                activity.showTrackDialog();
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable2);
                return unit;
            // Opens the player menu, cancels the pending control hide, then refreshes the
            // controls.
            default:
                activity.showPlayerMenu();
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable2);
                activity.refreshControls();
                return unit;
        }
    }
}
