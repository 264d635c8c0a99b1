package unnamed;

/** Something that runs until cancelled. */
public interface Cancellable {
    boolean isActive();
}
