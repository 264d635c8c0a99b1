package unnamed;

import android.util.Log;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Connects the zapping overlay to the player screen.
 */
public final class PlayerZappingListener implements ZappingListener {
    /** The schedule covers from 12 hours back to 48 hours ahead. */
    public static final long SCHEDULE_BACK_MS = 12L * 3600000L;
    public static final long SCHEDULE_AHEAD_MS = 48L * 3600000L;

    public final NativePlayerActivity activity;

    public PlayerZappingListener(NativePlayerActivity activity) {
        this.activity = activity;
    }

    public final ChannelEntry channelAt(int index) {
        ZappingOverlay overlay = this.activity.zappingOverlay;
        if (overlay == null) {
            return null;
        }
        List items = overlay.channelAdapter.items;
        return index >= 0 && index < items.size() ? (ChannelEntry) items.get(index) : null;
    }

    @Override
    public final void onChannelSelected(int index) {
        ChannelEntry entry = channelAt(index);
        if (entry == null) {
            return;
        }
        NativePlayerActivity activity = this.activity;
        activity.lastIndex = activity.currentIndex = activity.indexOfOrAddStream(entry);
        activity.commitChannelSwitch(entry);
        // While the overlay is open its rows take no focus: the guide follows the chosen channel.
        onChannelFocused(index);
    }

    /**
     * Loads the channel's schedule off the main thread, from the channel database or, when that cannot be read,
     * from the Dart side. The result is shown only while this channel is still the one asked for (see ReplayCaptureTask).
     */
    @Override
    public final void onChannelFocused(int index) {
        final ChannelEntry entry = channelAt(index);
        final NativePlayerActivity activity = this.activity;
        final ZappingOverlay overlay = activity.zappingOverlay;
        final LocalChannelDb db = activity.channelCache2;
        if (entry == null || overlay == null) {
            return;
        }
        activity.currentChannel = entry;
        final long generation = ++activity.channelGeneration;
        ProgramListCallback show = programs -> activity.mainHandler.post(new ReplayCaptureTask(overlay, (List) programs, null, activity, generation, entry));
        AppExecutors.background.execute(() -> {
            long now = System.currentTimeMillis();
            List programs;
            try {
                // A channel without a guide id has no schedule.
                programs = entry.tvgId == null ? Collections.emptyList()
                        : db.loadPrograms(entry.sourceId, entry.tvgId, now - SCHEDULE_BACK_MS, now + SCHEDULE_AHEAD_MS);
            } catch (IOException | RuntimeException e) {
                Log.w("NativePlayerActivity", "zapping schedule load failed for " + entry.id + ", asking the Dart side", e);
                activity.mainHandler.post(() -> loadScheduleFromDart(entry, now, show));
                return;
            }
            show.invoke(programs);
        });
    }

    /** The channel's schedule from the Dart side (loadChannelDayEpg, ChannelResultHandler); none when it fails. */
    public final void loadScheduleFromDart(ChannelEntry entry, long now, ProgramListCallback show) {
        MessageChannelBridge channel = (MessageChannelBridge) new SwitchProvider(22).invoke();
        ErrorCallback fail = error -> show.invoke(Collections.emptyList());
        if (channel == null) {
            fail.invoke(null);
            return;
        }
        channel.invokeMethod("loadChannelDayEpg", AttributeMap.of(new ApiResponse("channelId", entry.id),
                new ApiResponse("sourceId", entry.sourceId), new ApiResponse("tvgId", entry.tvgId),
                new ApiResponse("fromMs", now - SCHEDULE_BACK_MS), new ApiResponse("toMs", now + SCHEDULE_AHEAD_MS)),
                new ChannelResultHandler(this.activity.channelDataCache, entry.id, show, fail, 1));
    }

    /**
     * A program on air now switches to its channel live and closes the overlay, a past one of a channel with
     * catch-up plays from its catch-up stream; any other program is shown on the info card.
     */
    @Override
    public final void onProgramSelected(ZappingProgram program) {
        NativePlayerActivity activity = this.activity;
        ChannelEntry entry = activity.currentChannel;
        long now = System.currentTimeMillis();
        if (entry != null && program.startMs <= now && now < program.endMs) {
            activity.lastIndex = activity.currentIndex = activity.indexOfOrAddStream(entry);
            activity.loadSource(entry);
            activity.cancelZapping();
            return;
        }
        // A past programme of a channel with a catch-up URL template plays from its start.
        if (entry != null && program.endMs <= now && entry.catchupUrlTemplate != null) {
            activity.lastIndex = activity.currentIndex = activity.indexOfOrAddStream(entry);
            activity.currentChannelId = entry.id;
            activity.timeshiftLiveUrl = entry.streamUrl;
            activity.currentProgram = program;
            activity.enterTimeshift(0L);
            activity.cancelZapping();
            return;
        }
        showProgram(program);
    }

    @Override
    public final void onProgramLongPressed(ZappingProgram program) {
        showProgram(program);
    }

    public final void showProgram(ZappingProgram program) {
        ZappingOverlay overlay = this.activity.zappingOverlay;
        if (overlay != null) {
            overlay.updateInfoCard(program);
        }
    }

    @Override
    public final void onCloseRequested() {
        this.activity.cancelZapping();
    }
}
