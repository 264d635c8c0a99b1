package unnamed;

/**
 * Stand-in for the task library's mapping function: turns one value into another.
 */
public interface Mapper {
    Object apply(Object obj);
}
