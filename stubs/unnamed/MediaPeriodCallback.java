package unnamed;

/**
 * Stand-in for the media engine's period callback: told when a period is prepared and when it asks to
 * go on loading.
 */
public interface MediaPeriodCallback extends SequenceableLoaderCallback {
    void onContinueLoadingRequested(MediaPeriod mediaPeriod);
}
