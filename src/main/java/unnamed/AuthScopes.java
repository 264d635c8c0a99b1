/*
 * Static initializer builds a shared AuthOptions from 0 and constructs profile and email Scope
 * objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final AuthOptions EMPTY_OPTIONS;

    static {
        EMPTY_OPTIONS = new AuthOptions(0);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
