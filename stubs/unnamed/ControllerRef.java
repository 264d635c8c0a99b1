// Stands in for the media library's reference from a steering loader to its controller.
package unnamed;

public final class ControllerRef {
    public final Object controller;

    public ControllerRef(Object controller) {
        this.controller = controller;
    }
}
