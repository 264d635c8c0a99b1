package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorromex.dorromex.recording.RecordingReceiver;

/**
 * Negative button of the "upcoming recording" notice (kind 2): cancels that occurrence by sending
 * RECORDING_CANCEL for the job id the notice's intent carries.
 */
public final class OccurrenceCancelListener implements DialogInterface.OnClickListener {
    public final RecordingPlayerController controller;
    public final int kind;
    public final Intent notice;

    public OccurrenceCancelListener(RecordingPlayerController controller, int kind, Intent notice) {
        this.controller = controller;
        this.kind = kind;
        this.notice = notice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String jobId = this.notice.getStringExtra("jobId");
        if (jobId == null) {
            return;
        }
        Context context = this.controller.activity;
        context.sendBroadcast(new Intent(context, RecordingReceiver.class)
                .setAction("com.dorromex.dorromex.RECORDING_CANCEL").putExtra("id", jobId));
    }
}
