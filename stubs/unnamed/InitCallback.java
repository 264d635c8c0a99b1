// Stand-in for the library callback told when its server has finished initialising.
package unnamed;

public interface InitCallback {
    void onInitialized();
}
