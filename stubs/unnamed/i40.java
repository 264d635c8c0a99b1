// Stands in for the media library's track selector as the player listener reads it: d() builds upon, m() sets.
package unnamed;

public abstract class i40 {
    public abstract SelectionOverrideBuilder d();

    public abstract void m(SelectionCommand parameters);
}
