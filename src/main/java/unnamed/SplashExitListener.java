package unnamed;

import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.dorromex.dorromex.MainActivity;

/**
 * Hands the platform's splash view to MainActivity.removeSplashScreenView when the splash exits.
 */
public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    @Override // android.window.SplashScreen.OnExitAnimationListener
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        MainActivity.removeSplashScreenView(splashScreenView);
    }
}
