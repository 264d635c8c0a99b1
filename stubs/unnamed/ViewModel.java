// Stands in for the lifecycle library's ViewModel as the app's factories build it; the served
// androidx ViewModel does the work, so the app's view models fit an androidx ViewModelStore.
package unnamed;

public abstract class ViewModel extends androidx.lifecycle.ViewModel {
}
