// Stands in for the media router's route (cast is not served here, so no route is ever found): an
// id, a title and its volume.
package unnamed;

public class MediaRoute {
    public final String routeId;
    public String title;
    public int volume;
    public int maxVolume;

    public MediaRoute(String routeId, String title) {
        this.routeId = routeId;
        this.title = title;
    }
}
