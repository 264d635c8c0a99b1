/*
 * Holds the arguments for a recording-schedule call and forwards them when invoked. invoke passes
 * all stored fields to RecordingPlayerController.scheduleRecording, with the final flag false when
 * id is 0 and true for any other id, and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONObject;

public final class DialogConfirmAction implements NoArgFunction {
    /**
     * id only selects which final flag is passed. It is not forwarded to scheduleRecording.
     */
    public final int id;

    public final TextView messageView;
    public final boolean arg;
    public final RecordingPlayerController recordingPlayerController;
    public final RadioGroup radioGroup;
    public final int index;
    public final long timestamp;

    public final JSONObject extra;
    public final AlertDialog alertDialog;

    public DialogConfirmAction(TextView messageView, boolean arg, RecordingPlayerController recordingPlayerController, RadioGroup radioGroup, int index, long timestamp, JSONObject extra, AlertDialog alertDialog, int id) {
        this.id = id;
        this.messageView = messageView;
        this.arg = arg;
        this.recordingPlayerController = recordingPlayerController;
        this.radioGroup = radioGroup;
        this.index = index;
        this.timestamp = timestamp;
        this.extra = extra;
        this.alertDialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        // Any id other than 0 takes the default branch, not just 1.
        switch (id) {
            case 0: {
                RecordingPlayerController.scheduleRecording(messageView, arg, recordingPlayerController, radioGroup, index, timestamp, extra, alertDialog, false);
                return unit;
            }
            default: {
                RecordingPlayerController.scheduleRecording(messageView, arg, recordingPlayerController, radioGroup, index, timestamp, extra, alertDialog, true);
                return unit;
            }
        }
    }
}
