// Stand-in for the HTTP library's response body under its short name; o() is its source and r()
// its text.
package unnamed;

public interface t01 {
    zj o();

    String r();
}
