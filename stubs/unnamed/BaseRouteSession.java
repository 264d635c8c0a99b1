// Stands in for the media router's route controller base: a session with a selected route.
package unnamed;

public abstract class BaseRouteSession {
}
