// Stand-in for the sign-in client's event listener (library internal), handed in by its user.
package unnamed;

public interface AuthListener {
    void onEvent(SignOutEvent event);
}
