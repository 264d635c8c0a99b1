// Stand-in for the work library's default running-work tracer (library internal): records nothing.
package unnamed;

public final class DefaultPolicy {
}
