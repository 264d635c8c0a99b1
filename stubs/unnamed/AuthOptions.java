// Stands in for the sign-in library's API options (sign-in is not rebuilt): kind 0 is "no options".
package unnamed;

public final class AuthOptions {
    public final int kind;

    public AuthOptions(int kind) {
        this.kind = kind;
    }
}
