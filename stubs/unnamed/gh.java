// Stands in for the media engine's DASH base URL under its short name: a is the URL.
package unnamed;

public final class gh {
    public final String a;

    public gh(String a) {
        this.a = a;
    }
}
