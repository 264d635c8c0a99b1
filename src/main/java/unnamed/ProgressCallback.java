package unnamed;

/**
 * Callback receiving a new integer position or a reset notice.
 */
public interface ProgressCallback {
    public abstract void onPositionChanged(int position);

    public abstract void onReset();
}
