// Stand-in for the successful empty result of a work operation (library internal).
package unnamed;

public final class ResultValue {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
