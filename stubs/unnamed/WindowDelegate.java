// Stands in for the appcompat window delegate that a back-invoked callback hands the back press to.
package unnamed;

public interface WindowDelegate {
    void handleBack();
}
