// Stands in for the cast framework's launch options (cast is an outside service, not served here).
package unnamed;

public final class t61 {
}
