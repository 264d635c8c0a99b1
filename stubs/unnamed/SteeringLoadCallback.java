// Stands in for the callback a steering manifest load answers through (ActionTask action 28).
package unnamed;

public final class SteeringLoadCallback {
    public final Object loader;

    public SteeringLoadCallback(Object loader) {
        this.loader = loader;
    }
}
