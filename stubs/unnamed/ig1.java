// Stands in for the cast framework's route button as the cast sender receives it.
package unnamed;

public final class ig1 {
}
