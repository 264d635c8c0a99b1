package unnamed;

import android.view.View;

/**
 * A long press on a schedule row hands its program to the adapter's recording callback.
 */
public final class ProgramLongClickListener implements View.OnLongClickListener {
    public final RowHolder holder;
    public final ZappingScheduleAdapter adapter;
    public final ZappingProgram program;

    public ProgramLongClickListener(RowHolder holder, ZappingScheduleAdapter adapter, ZappingProgram program) {
        this.holder = holder;
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.holder.getBoundPosition() == -1) {
            return false;
        }
        this.adapter.recordingSource.invoke(this.program);
        return true;
    }
}
