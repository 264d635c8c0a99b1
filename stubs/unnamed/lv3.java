// Stands in for the cast framework's default routing (cast is an outside service, not served here).
package unnamed;

public final class lv3 {
}
