// Stands in for the activity base of the Flutter embedding and androidx (ComponentActivity).
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.Executor;

public class HostActivity extends Activity {
    /** The executor that fully-drawn reports run on (LazyActivityInitializer kind 2): the caller's thread. */
    public final Executor dataStore = CallerThreadExecutor.INSTANCE;
    public final ContextAwareRegistry contextRegistry = new ContextAwareRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.contextRegistry.dispatch(this);
        super.onCreate(savedInstanceState);
    }
}
