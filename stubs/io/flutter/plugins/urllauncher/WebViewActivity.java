// Stands in for the url_launcher Flutter plugin's in-app web view activity; the app only finishes it.
package io.flutter.plugins.urllauncher;

import android.app.Activity;

public final class WebViewActivity extends Activity {
}
