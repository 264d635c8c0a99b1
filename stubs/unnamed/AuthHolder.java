// Stand-in for the sign-in client's listener holder (library internal): no sign-in service is used.
package unnamed;

public final class AuthHolder {
    public final AuthListener listener;

    public AuthHolder(AuthListener listener) {
        this.listener = listener;
    }
}
