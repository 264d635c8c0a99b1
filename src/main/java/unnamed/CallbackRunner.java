package unnamed;

/** A callback the cast sender is given and runs without arguments. */
public interface CallbackRunner {
    void invoke();
}
