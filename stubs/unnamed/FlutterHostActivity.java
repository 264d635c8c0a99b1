// Stands in for the Flutter embedding's FlutterActivity: onCreate creates the engine, attaches it to
// this activity and calls configureFlutterEngine, where the app registers its channels.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class FlutterHostActivity extends HostActivity {
    public ActivityState activityState = new ActivityState();
    public final FlutterHostDelegate delegate = new FlutterHostDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineHandle engine = new CachedEngine(this);
        this.delegate.engine = engine;
        engine.attachToActivity(this);
        configureFlutterEngine(engine);
        this.activityState.current = "created";
    }

    /** Called once the engine exists, before any call from the Dart side can arrive. */
    public void configureFlutterEngine(EngineHandle engine) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EngineHandle engine = this.delegate.engine;
        if (engine != null && engine.activityBinding != null) {
            for (RequestPermissionsResultListener listener : new ArrayList<>(engine.activityBinding.onRequestPermissionsResultListeners)) {
                listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.activityState.current = "resumed";
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.activityState.current = "paused";
    }

    @Override
    protected void onDestroy() {
        EngineHandle engine = this.delegate.engine;
        if (engine != null) {
            engine.detachFromActivity();
            engine.destroy();
            this.delegate.engine = null;
        }
        this.activityState.current = "destroyed";
        super.onDestroy();
    }
}
