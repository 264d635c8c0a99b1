// Stand-in for the shared results of a work operation (library internal).
package unnamed;

public final class Results {
    public static final ResultValue UNIT = new ResultValue();
}
