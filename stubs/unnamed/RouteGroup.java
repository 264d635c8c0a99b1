// Stands in for the media router's route descriptor of a dynamic group; cast finds no device, so none is made.
package unnamed;

public final class RouteGroup {
    public final String id;

    public RouteGroup(String id) {
        this.id = id;
    }
}
