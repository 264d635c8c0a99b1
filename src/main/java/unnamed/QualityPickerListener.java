/*
 * Handles a pick in a quality picker dialog. It takes the variant at the checked position, saves
 * it as the preferred quality for the channel's group in the Flutter shared preferences, and
 * closes the dialog. It then switches playback: a known channel entry that matches the variant is
 * reloaded, or else the variant's stream is opened directly and the activity's catchup and
 * timeshift state is reset to live.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.Iterator;
import java.util.List;

public final class QualityPickerListener implements RadioGroup.OnCheckedChangeListener {
    public final AlertDialog dialog;
    public final NativePlayerActivity activity;
    public final ChannelEntry channel;
    public final List items;

    public QualityPickerListener(List items, ChannelEntry channel, NativePlayerActivity activity, AlertDialog dialog) {
        this.items = items;
        this.channel = channel;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int index) {
        ChannelEntry channelEntry = channel;
        String mediaId = channelEntry.groupKey;
        int state = NativePlayerActivity.DEFAULT_STATE;
        radioGroup.getClass();
        List items = this.items;
        QualityVariant2 variant = (QualityVariant2) CollectionUtil.getOrNull(index, items);
        // When no variant comes back, it returns without saving anything and leaves the dialog
        // open.
        if (variant == null) {
            return;
        }
        String url = variant.key;
        String trackId = variant.id;
        String streamId = variant.streamUrl;
        String quality = variant.quality;
        String actualKey = channelEntry.id;
        NativePlayerActivity activity = this.activity;
        // The preference key is the group key when it is set. If not, it is the non-null value the
        // channel cache returns for the channel id, and failing that the channel id itself.
        if (mediaId == null) {
            ChannelCache cache = activity.channelCache2;
            String resolvedKey;
            if (cache != null) {
                resolvedKey = cache.findGroupKey(actualKey);
            } else {
                resolvedKey = null;
            }
            if (resolvedKey != null) {
                actualKey = resolvedKey;
            }
        } else {
            actualKey = mediaId;
        }
        // For example, group key g, quality HD and variant key k1 store "HD|k1" under
        // flutter.live_quality_g. apply writes it asynchronously.
        activity.getSharedPreferences("FlutterSharedPreferences", 0)
            .edit()
            .putString("flutter.live_quality_".concat(actualKey), new StringBuilder(quality).append("|").append(url).toString())
            .apply();
        Log.d("NativePlayerActivity", "showZappingQualityPicker: saved pref groupKey=" + actualKey + " quality=" + quality);
        activity.setTrackOptions(trackId, items);
        Iterable channels = activity.channelList2;
        ChannelEntry entry;
        if (channels == null) {
            entry = null;
        } else {
            // Takes the first channel whose id matches the track id (by w21.b) and whose key
            // equals the variant key. A channel with a null key throws here.
            entry = null;
            Iterator iterator = channels.iterator();
            while (iterator.hasNext()) {
                ChannelEntry found = (ChannelEntry) iterator.next();
                if (w21.b(found.id, trackId) && found.key.equals(url)) {
                    entry = found;
                    break;
                }
            }
        }
        // The dialog is dismissed before playback switches, whichever path follows.
        dialog.dismiss();
        if (entry != null) {
            activity.loadSource(entry);
            return;
        }
        // Both current and last index point at the variant's stream, which indexOfOrAddStream
        // locates or adds.
        activity.lastIndex = activity.currentIndex = activity.indexOfOrAddStream(activity.buildStreamInfo(variant));
        activity.loadUrl(streamId);
        CastSender castSender = activity.captionSettings;
        // A cast sender waiting for a load is resumed instead of starting local playback;
        // otherwise the playlist is cleared and the stream is opened with the variant's headers,
        // which are also kept on the activity.
        if (castSender != null && castSender.awaitingLoad) {
            castSender.resumeIfPending();
        } else {
            ExoPlayerManager exoPlayerManager2 = activity.manager;
            if (exoPlayerManager2 != null) {
                exoPlayerManager2.clearPlaylist();
                ExoPlayerManager exoPlayerManager3 = activity.manager;
                if (exoPlayerManager3 != null) {
                    ExoPlayerManager.openStream(exoPlayerManager3, streamId, activity.streamHeaders = variant.headers, true, 0L, null, 0L, 120);
                } else {
                    // Reached only when the manager is null; the throw null after it raises
                    // NullPointerException if w21.Q returns.
                    w21.Q("manager");
                    throw null;
                }
            } else {
                w21.Q("manager");
                throw null;
            }
        }
        TextView textView = activity.titleText;
        // Switches the activity to live: it records the new channel, clears the catchup fields and
        // offsets, and refreshes the program, EPG and seek bar before zapping is cancelled.
        if (textView != null) {
            textView.setText(variant.title);
            activity.channelTitle = trackId;
            activity.catchupStreamUrl = streamId;
            activity.openChannel(trackId, url, mediaId, null);
            activity.channelName = null;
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
            return;
        }
        w21.Q("titleText");
        throw null;
    }
}
