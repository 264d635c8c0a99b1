package unnamed;

/**
 * Holds the object a data source reads its settings from (the player manager for
 * HeaderInjectingDataSource); set after the source is made.
 */
public final class ObjectHolder {
    public Object value;
}
