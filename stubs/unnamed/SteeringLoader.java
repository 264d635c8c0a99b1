// Stands in for the media library's loader of HLS content steering manifests.
package unnamed;

public final class SteeringLoader {
    public final ControllerRef controllerRef;

    public SteeringLoader(ControllerRef controllerRef) {
        this.controllerRef = controllerRef;
    }
}
