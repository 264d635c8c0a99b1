// Stands in for Google Play services' sign-in Scope (a version and the scope's name); sign-in itself
// is not rebuilt.
package com.google.android.gms.common.api;

public final class Scope {
    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }
}
