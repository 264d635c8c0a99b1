// Stand-in for the plugin host activity type (host side): an Android activity.
package unnamed;

import android.app.Activity;

public class RawDatabase extends Activity {
}
