// Stands in for the collections library's encoding alphabet under its short name: its name and its
// characters (b), one per digit value.
package unnamed;

public final class qg {
    public final String name;
    public final char[] b;

    public qg(String name, char[] chars) {
        this.name = name;
        this.b = chars;
    }
}
