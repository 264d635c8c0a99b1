// Stand-in for a library's byte-range copier under its short name.
package unnamed;

public interface j42 {
    byte[] b(byte[] array, int offset, int length);
}
