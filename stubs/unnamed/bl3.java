// Stands in for the cast framework's session provider type (cast is an outside service, not served here).
package unnamed;

public abstract class bl3 {
}
