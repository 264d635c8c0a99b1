package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The zapping overlay's row callbacks; kind picks the branch.
 * 0: a channel row was clicked (position): play it and close the overlay.
 * 1: a channel row took focus (position): show its current program and ask for its schedule.
 * 2: a program row was clicked (ZappingProgram).
 * 3: a program row took focus (ZappingProgram): show it on the info card.
 * 4: a program row was long-pressed (ZappingProgram).
 */
public final class ChannelListener implements Function1 {
    public final ZappingOverlay overlay;
    public final int kind;

    public ChannelListener(ZappingOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ZappingOverlay overlay = this.overlay;
        ZappingListener listener = overlay.listener;
        switch (this.kind) {
            case 0: {
                int position = (Integer) value;
                if (listener != null) {
                    listener.onChannelSelected(position);
                    listener.onCloseRequested();
                }
                break;
            }
            case 1: {
                int position = (Integer) value;
                overlay.showCurrentProgram(position);
                if (listener != null) {
                    listener.onChannelFocused(position);
                }
                break;
            }
            case 2:
                if (listener != null) {
                    listener.onProgramSelected((ZappingProgram) value);
                }
                break;
            case 3:
                overlay.updateInfoCard((ZappingProgram) value);
                break;
            default:
                if (listener != null) {
                    listener.onProgramLongPressed((ZappingProgram) value);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
