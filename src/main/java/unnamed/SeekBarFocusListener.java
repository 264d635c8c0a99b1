/*
 * When a schedule row gains focus, its program goes to the adapter's channelSource callback;
 * losing focus does nothing.
 */
package unnamed;

import android.view.View;

/** kind 1: a guide row that gains focus hands its program to the schedule's focus callback. */
public final class SeekBarFocusListener implements View.OnFocusChangeListener {
    public final RowHolder rowHolder;
    public final ZappingScheduleAdapter adapter;
    public final ZappingProgram program;
    public final int kind;

    public SeekBarFocusListener(RowHolder rowHolder, ZappingScheduleAdapter adapter, ZappingProgram program, int kind) {
        this.rowHolder = rowHolder;
        this.adapter = adapter;
        this.program = program;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A position of -1 is skipped, so a holder with no bound row reports nothing.
        if (hasFocus && this.rowHolder.getBoundPosition() != -1) {
            this.adapter.channelSource.invoke(this.program);
        }
    }
}
