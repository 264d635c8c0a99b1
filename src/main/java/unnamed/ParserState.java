package unnamed;

/**
 * Continuation frame for ParserFunctions.parse. On resume it stores the incoming result, sets the
 * sign bit of memoizedFlags and re-enters parse with null arguments and itself.
 */
public final class ParserState
extends ContinuationBase {
    public Object value;
    public int memoizedFlags;

    public ParserState(CoroutineFrame frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.memoizedFlags |= Integer.MIN_VALUE;
        return ParserFunctions.parse(null, null, this);
    }
}
