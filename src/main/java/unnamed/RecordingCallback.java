package unnamed;

import com.dorromex.dorromex.recording.RecordingService;

/**
 * Links a running recording to its service. Kind 0 is the recorder's stop condition (a stop was
 * requested); kind 1 is called when the session loses access and stops the recording with reason
 * access_removed; kind 2 is called when the server forgot the session, which the recording loop
 * answers by checking access again on its next pass.
 */
public final class RecordingCallback implements StopCondition, PlaybackService {
    public final RecordingService service;
    public final int kind;

    public RecordingCallback(RecordingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.service.stopRequested.get();
            case 1:
                this.service.requestStop("access_removed");
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
