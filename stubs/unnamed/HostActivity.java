// Stands in for the activity base of the Flutter embedding and androidx (ComponentActivity).
package unnamed;

import android.app.Activity;

public class HostActivity extends Activity {
}
