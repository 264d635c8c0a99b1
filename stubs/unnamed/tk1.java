// Stands in for appcompat's menu presenter callback (MenuPresenter.Callback), which a menu popup
// hands on to; the popup helper keeps one for the popups it builds.
package unnamed;

public interface tk1 {
}
