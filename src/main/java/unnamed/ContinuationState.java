/*
 * Carries the saved state for resuming the owner's execute method, which invokeSuspend re-enters
 * with this object after storing the delivered result and setting the sign bit of label.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public ScreenshotHandler frame;
    public StateNode node;
    public final ScreenshotHandler owner;
    public Object result;
    public int label;

    public ContinuationState(ScreenshotHandler screenshotHandler, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = screenshotHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
