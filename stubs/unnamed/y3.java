// Stands in for the activity library's activity result under its short name: q the result code,
// r the result intent (may be null).
package unnamed;

import android.content.Intent;

public final class y3 {
    public final int q;
    public final Intent r;

    public y3(int resultCode, Intent data) {
        this.q = resultCode;
        this.r = data;
    }
}
