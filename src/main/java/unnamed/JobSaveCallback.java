package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.dorromex.dorromex.R;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Answer to one RECORDING_SAVE request of the player (kind 0), given the RECORDING_RESULT intent.
 * A failed save gives the player back if this save held it and tells the user.
 */
public final class JobSaveCallback implements Function1 {
    public final int kind;
    public final RecordingPlayerController controller;
    public final JSONObject job;
    public final java.util.List replaceIds;
    public final boolean usePlayer;

    public JobSaveCallback(int kind, RecordingPlayerController controller, JSONObject job, java.util.List replaceIds,
            boolean usePlayer) {
        this.kind = kind;
        this.controller = controller;
        this.job = job;
        this.replaceIds = replaceIds;
        this.usePlayer = usePlayer;
    }

    @Override
    public final Object invoke(Object value) {
        Intent result = (Intent) value;
        if (result.getStringExtra("error") != null) {
            if (this.usePlayer && java.util.Objects.equals(this.controller.pendingId, this.job.optString("id"))) {
                this.controller.pendingId = null;
            }
            Toast.makeText(this.controller.activity, R.string.recording_player_failed, Toast.LENGTH_LONG).show();
        }
        return UnitValue.INSTANCE;
    }
}
