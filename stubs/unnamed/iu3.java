// Stands in for the cast framework's default session behaviour (cast is an outside service, not served here).
package unnamed;

public final class iu3 {
}
