// Stands in for the notification library's metric value under its short name: what a metric shows
// (a number, a time difference, ...), compared by value.
package unnamed;

public abstract class gu1 {
}
