package unnamed;

/**
 * Stand-in for the kotlin library's base continuation class, which the coroutine debug code names by
 * its class.
 */
public abstract class og extends ContinuationBase {
    public og(ContinuationLike completion) {
        super(completion);
    }
}
