// Stands in for the media router's route as a row of the cast dialog's group list; the same as MediaRoute.
package unnamed;

public final class gi1 extends MediaRoute {

    public gi1(String routeId, String title) {
        super(routeId, title);
    }
}
