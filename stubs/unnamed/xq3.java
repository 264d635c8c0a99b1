// Stands in for play services' note that a client's service connection is set up, under its short
// name: the client (a), the status code (b, 0 when it succeeded) and a resolution (c, none on
// success). GmsServiceConnection sends it to the client's handler as message 7.
package unnamed;

import android.os.Bundle;

public final class xq3 {
    public final vg a;
    public final int b;
    public final Bundle c;

    public xq3(vg client, int statusCode, Bundle resolution) {
        this.a = client;
        this.b = statusCode;
        this.c = resolution;
    }
}
