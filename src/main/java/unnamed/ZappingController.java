package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Moves focus between the overlay's two lists; answers whether the key was used.
 * 0: from a channel row to the schedule, on its current program.
 * 1: from a program row back to the selected channel.
 */
public final class ZappingController implements Function0 {
    public final ZappingOverlay overlay;
    public final int kind;

    public ZappingController(ZappingOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ZappingOverlay overlay = this.overlay;
        if (this.kind == 0) {
            if (overlay.scheduleRecycler.getVisibility() != 0 || overlay.scheduleAdapter.getItemCount() == 0) {
                return Boolean.FALSE;
            }
            overlay.scrollAndFocus(overlay.scheduleRecycler, ZappingScheduleAdapter.findCurrentIndex(overlay.scheduleAdapter));
            return Boolean.TRUE;
        }
        int position = overlay.channelAdapter.selectedPosition;
        if (position < 0 || position >= overlay.channelAdapter.getItemCount()) {
            return Boolean.FALSE;
        }
        overlay.scrollAndFocus(overlay.channelRecycler, position);
        return Boolean.TRUE;
    }
}
