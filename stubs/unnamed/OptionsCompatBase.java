package unnamed;

/**
 * Stand-in for the compat library's activity options base; kind says which options wrapper it is.
 */
public abstract class OptionsCompatBase {
    public final int kind;

    public OptionsCompatBase(int kind) {
        this.kind = kind;
    }
}
