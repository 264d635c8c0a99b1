// Stand-in for a library's start and stop callbacks under its short name.
package unnamed;

public interface ka1 {
    boolean d();

    void f();

    void g();
}
