/*
 * Runs one Firebase Messaging action, chosen by mode, and reports the outcome to the yw2 callback:
 * b on success and a with the exception on failure. Mode 0 gets a token and returns it in a map
 * under "token". Modes 1, 2 and 4 wait on their task through zk3.b and then report null. Mode 3
 * reports null at once, and any other mode hands the callback to FlutterFirebasePluginRegistry.a.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.AbstractMap;

/**
 * Task implementation for public methods relating to {@link FirebaseMessaging} methods.
 */
public final class FirebaseMessagingTask implements Runnable {

	public final yw2 callback;

	public final int mode;

	/**
	 * The owner argument is not stored, and this constructor always selects mode 0.
	 */
	public FirebaseMessagingTask(fm0 owner, yw2 callback) {
		this.mode = 0;
		this.callback = callback;
	}

	public FirebaseMessagingTask(int mode, yw2 callback) {
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (this.mode){
			default:
				FlutterFirebasePluginRegistry.a(this.callback);
				break;
			case 0:
				try {
					FirebaseMessaging messaging = FirebaseMessaging.d();
					Task pending;
					// When messaging.d.i() is true, the fetch is not started and pending comes
					// from zk3.A with an IllegalStateException. Any exception raised while taking
					// the result goes to callback.a.
					if (messaging.d.i()) {
						pending = zk3.A(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
					} else {
						yw2 source = new yw2();
						// The work runs on messaging's executor g and completes source. zk3.b
						// below takes the result of source's task a.
						messaging.g.execute(new kj0(messaging, source, 2));
						pending = source.a;
					}

					String token = (String) zk3.b(pending);
					AbstractMap result = new hl0(0);
					result.put("token", token);
					this.callback.b(result);
				} catch (Exception e) {
					this.callback.a(e);
				}
				break;
			case 1:
				try {
					zk3.b(FirebaseMessaging.d().b());
					this.callback.b(null);
				} catch (Exception e) {
					this.callback.a(e);
				}
				break;
			case 2:
				try {
					FirebaseMessaging messaging = FirebaseMessaging.d();
					Task pending;
					// This is the inverse of mode 0's check: the work runs only when
					// messaging.d.i() is true.
					if (!messaging.d.i()) {
						pending = zk3.A(new IllegalStateException("API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest."));
					} else {
						yw2 source = new yw2();
						messaging.g.execute(new kj0(messaging, source, 1));
						pending = source.a;
					}

					zk3.b(pending);
					this.callback.b(null);
				} catch (Exception e) {
					this.callback.a(e);
				}
				break;
			case 3:
				this.callback.b(null);
				break;
			case 4:
				try {
					zk3.b(FirebaseMessaging.d().o());
					this.callback.b(null);
				} catch (Exception e) {
					this.callback.a(e);
				}
		}
	}
}
