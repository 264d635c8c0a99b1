// Stands in for the lifecycle state of a Flutter host activity: the last lifecycle step it went through.
package unnamed;

public final class ActivityState {
    public String current = "initialized";
}
