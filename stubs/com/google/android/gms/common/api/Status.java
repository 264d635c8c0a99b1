// Stands in for Google Play services' Status in the shape the app's inlined code calls it (u success,
// v timed out). play-services-base is served, but its class does not carry these members.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status u = new Status(0, null);
    public static final Status v = new Status(15, null);

    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Status{statusCode=" + this.code + ", resolution=null, message=" + this.message + "}";
    }
}
