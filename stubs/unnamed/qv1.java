// Stands in for the Flutter embedding's sensitive-content channel under its short name: r is the
// controller that answers the channel's calls.
package unnamed;

public final class qv1 {
    public ContentSensitivityController r;
}
