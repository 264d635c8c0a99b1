package unnamed;

public final class ResultCapture extends RestrictedCoroutine {

    public ResultCapture(CompletionCallback completion) {
        super(completion);
    }

    @Override
    public final Object process(Object t) {
        Results.requireValue(t);
        return t;
    }
}
