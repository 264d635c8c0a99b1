/*
 * Runnable that finishes a channel switch on the player activity once the switch is confirmed to
 * still belong to the current session. With zero or one quality variant it loads the channel
 * directly; otherwise it looks for a quality choice saved in the Flutter shared preferences under
 * the channel's group key. A saved variant with a non-empty URL is played at once, and the
 * activity's stream list, player, title and catchup/timeshift state are reset to live playback of
 * it. With no saved choice it builds a radio-button dialog from the sorted variants and leaves the
 * selection to QualityPickerListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSwitchTask implements Runnable {
    public final ChannelEntry channel;
    public final NativePlayerActivity activity;
    public final List variants;
    public final long endTime;
    public final long startTime;

    public ChannelSwitchTask(List variants, NativePlayerActivity activity, ChannelEntry channel, long startTime, long endTime) {
        this.variants = variants;
        this.activity = activity;
        this.channel = channel;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        ChannelEntry channel = this.channel;
        String groupKey = channel.groupKey;
        NativePlayerActivity activity = this.activity;
        // Returns without doing anything when NativePlayerActivity.isSameSession rejects this
        // task's startTime/endTime pair, so a switch that has been overtaken does not touch the
        // player.
        if (!NativePlayerActivity.isSameSession(activity, startTime, endTime)) return;
        List<QualityVariant2> variantList = this.variants;
        // Zero or one variant leaves nothing to choose, so the channel goes through the normal
        // load path.
        if (variantList.size() <= 1) {
            activity.loadSource(channel);
            return;
        }
        // Preference key: the explicit group key, else the cached group of the channel id
        String key = channel.id;
        // Example: groupKey null, id "42" and a cache that maps it to "sports" gives key "sports";
        // with no cache or no mapping the key stays "42".
        if (groupKey == null) {
            LocalChannelDb channelDb = activity.channelCache2;
            String mapped = channelDb != null ? channelDb.findGroupKey(key) : null;
            if (mapped != null) key = mapped;
        } else {
            key = groupKey;
        }
        // The file name and the "flutter." key prefix follow the Flutter shared_preferences
        // plugin's Android layout, so this reads a value written from the Dart side, e.g.
        // "flutter.live_quality_sports".
        SharedPreferences sharedPreferences = activity.getSharedPreferences("FlutterSharedPreferences", 0);
        String raw = sharedPreferences.getString("flutter." + "live_quality" + '_' + key, null);
        QualityVariant2 saved = null;
        if (raw != null) {
            Log.d("NativePlayerActivity", "findSavedQualityVariant: groupKey=" + key + " raw=" + raw);
            // A negative idx means there is no separator. Example: "720p|hls" splits into quality
            // "720p" and label "hls"; "720p" alone gives an empty label, which the first loop
            // accepts for any variantKey.
            int idx = StringUtils.indexOf(raw, '|', 0, 6);
            String savedQuality = idx >= 0 ? raw.substring(0, idx) : raw;
            String savedLabel = idx >= 0 ? raw.substring(idx + 1) : "";
            // Saved value is "quality|variantKey"; fall back to a match on the quality alone
            Iterator iterator = variantList.iterator();
            while (iterator.hasNext()) {
                QualityVariant2 candidate = (QualityVariant2) iterator.next();
                if (candidate.name.equalsIgnoreCase(savedQuality)
                        && (savedLabel.length() == 0 || candidate.variantKey.equals(savedLabel))) {
                    saved = candidate;
                    break;
                }
            }
            // Second pass matches on the quality name alone, so a saved variantKey that no longer
            // exists still restores the same quality.
            if (saved == null) {
                Iterator fallbackIterator = variantList.iterator();
                while (fallbackIterator.hasNext()) {
                    QualityVariant2 candidate = (QualityVariant2) fallbackIterator.next();
                    if (candidate.name.equalsIgnoreCase(savedQuality)) {
                        saved = candidate;
                        break;
                    }
                }
            }
        }
        // Receives the saved variant's id, or null when nothing matched, before either branch
        // below runs.
        activity.indexOfQualityVariant(saved != null ? saved.id : null, variantList);
        if (saved != null) {
            String id = saved.id, url = saved.url;
            Log.d("NativePlayerActivity", "commitChannelSwitch: saved pref found → ".concat(saved.name));
            // A saved variant with an empty URL cannot be opened directly, so the channel falls
            // back to loadSource.
            if (url.length() > 0) {
                // The stream info is found or appended, and both lastIndex and currentIndex point
                // at it.
                activity.lastIndex = activity.currentIndex = activity.indexOfOrAddStream(activity.buildStreamInfo(saved));
                activity.loadUrl(url);

                CastSender cast = activity.captionSettings;
                // A cast session waiting for a load is resumed instead of starting local playback;
                // otherwise the local playlist is cleared and the URL opened on the player.
                if (cast != null && cast.awaitingLoad) {
                    cast.resumeIfPending();
                } else {
                    ExoPlayerManager manager = activity.playerManager;
                    if (manager == null) {
                        // playerManager is a late-initialised property; this call throws, so the
                        // following throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                    manager.clearPlaylist();
                    // Read again after clearPlaylist, with the same uninitialised-property check.
                    ExoPlayerManager current = activity.playerManager;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                    ExoPlayerManager.openStream(current, url, activity.buildChannelUrl(id, saved.extras), true, 0L, null, 0L, 120);
                }

                TextView textView = activity.titleText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleText");
                    throw null;
                }
                String title = saved.title;
                // An empty variant title falls back to the channel's own fallback title.
                if (title.length() == 0) title = channel.fallbackTitle;
                textView.setText(title);

                // channelTitle holds the variant id; the picker below compares against it to
                // pre-check the current option.
                activity.channelTitle = id;
                activity.catchupStreamUrl = url;
                activity.openChannel(id, saved.variantKey, groupKey, null);

                // Clears timeshift and catchup state so the new stream counts as live from
                // position zero before the EPG and seek bar are refreshed.
                activity.pendingSelection = null;
                activity.isTimeshifting = false;
                activity.catchupId = null;
                activity.isLiveLocked = false;
                activity.basePositionMs = 0L;
                activity.catchupStart = 0L;
                activity.catchupEnd = 0L;
                activity.updateCurrentProgram(false);
                activity.startLiveEpg();
                activity.updateSeekBarProgress();
                activity.cancelZapping();
            } else {
                activity.loadSource(channel);
            }
        } else {
            // labels runs parallel to sorted: each entry is the variant's name, or its title when
            // the name is empty.
            List sorted = CollectionUtil.sortedWith(variantList, new SortComparator(activity));
            ArrayList labels = new ArrayList<>(IterableSizes.sizeOrDefault(sorted));
            for (Object obj : (Iterable) sorted) {
                String name = ((QualityVariant2) obj).name;
                labels.add(name.length() > 0 ? ((QualityVariant2) obj).name : ((QualityVariant2) obj).title);
            }
            
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            // Dialog padding is given in dp and converted to pixels for the current screen
            // density.
            int horizontalPadding = activity.dpToPx(24), verticalPadding = activity.dpToPx(16), titlePadding = activity.dpToPx(8);
            container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            
            TextView titleView = new TextView(activity);
            titleView.setText(activity.getString(R.string.zapping_choose_quality));
            // -1 is the opaque white colour int, and unit 2 is TypedValue.COMPLEX_UNIT_SP.
            titleView.setTextColor(-1);
            titleView.setTextSize(2, 16.0f);
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            titleView.setPadding(0, 0, 0, titlePadding);
            container.addView(titleView);
            
            RadioGroup radioGroup = new RadioGroup(activity);
            int i = 0;
            for (Object obj2 : (Iterable) sorted) {
                int index = i + 1;
                // Guards against the position counter overflowing int.
                if (i < 0) {
                    ArrayUtil.throwIndexOverflow();
                    throw null;
                }
                QualityVariant2 variant = (QualityVariant2) obj2;
                // A non-empty tag is appended after a middle dot, e.g. "1080p" with tag "backup"
                // shows "1080p · backup".
                String label = variant.tag.length() > 0 ? ((String) labels.get(i)) + " · " + variant.tag : (String) labels.get(i);
                boolean isSelected = variant.id.equals(activity.channelTitle);
                RadioButton radioButton = NativePlayerActivity.makeStyledRadioButton(activity, label);
                // Each button's id is its position in sorted, the same list handed to
                // QualityPickerListener.
                radioButton.setId(i);
                radioButton.setChecked(isSelected);
                radioGroup.addView(radioButton);
                i = index;
            }
            container.addView(radioGroup);
            
            ScrollView scrollView = new ScrollView(activity);
            scrollView.addView(container);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
            builder.setView(scrollView);
            builder.setOnCancelListener(new DialogCancelListener());

            // The dialog is created before the listener is attached so the listener can hold a
            // reference to it.
            final AlertDialog dialog = builder.create();
            radioGroup.setOnCheckedChangeListener(new QualityPickerListener(sorted, channel, activity, dialog));
            activity.showDialog(dialog, new DialogCallback(activity, 16));
            dialog.show();
            // Resizing and focusing the checked option happen only after show().
            activity.resizeDialog(dialog, 440);
            activity.focusCheckedOption(dialog, container);
        }
    }
}
