// Stands in for the cast framework's media options (cast is an outside service, not served here).
package unnamed;

public final class gm {
}
