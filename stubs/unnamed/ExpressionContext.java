// Stands in for the Kotlin regex library's MatchResult: one match that a replace transform receives.
package unnamed;

public interface ExpressionContext {
    String getValue();
}
