/*
 * Packs nine separate deferred actions plus a fallback into one Function0: kind picks the branch,
 * and first and second carry the two captured objects, cast to whatever that branch expects.
 * invoke runs the chosen action on the calling thread and returns Unit for side-effect branches,
 * or a computed value for the buffer-size, regex and fallback branches. Objects of the wrong type
 * for a kind fail with ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                Listener listener = (Listener) this.second;
                ObservableValue observableValue = listenerHolder.observable;
                // Removal and the empty check share the observable's lock, so no listener can be
                // added between them; stop runs only when this call removed the last listener.
                synchronized (observableValue.lock) {
                    if (observableValue.listeners.remove(listener) && observableValue.listeners.isEmpty()) {
                        observableValue.stop();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                WorkHolder workHolder = (WorkHolder) this.first;
                UUID uuid = (UUID) this.second;
                TaskExecutor taskExecutor = workHolder.executor;
                taskExecutor.getClass();
                // Cancellation is handed to the executor's main-thread post, while the cleanup
                // call that follows runs directly on this thread.
                taskExecutor.postToMainThread(new CancelWorkRunnable(workHolder, uuid));
                WorkCleanup.cleanup(workHolder.context, workHolder.executor, workHolder.tag);
                return Unit.INSTANCE;
            case 2:
                ResultWrapper resultWrapper = (ResultWrapper) this.first;
                Exception exception = (Exception) this.second;
                // Reports the failure under the fixed code EXOPLAYER_ERROR with the exception's
                // message and no details object.
                resultWrapper.error("EXOPLAYER_ERROR", exception.getMessage(), null);
                return Unit.INSTANCE;
            case 3:
                PlayerSessionHandler playerSessionHandler = (PlayerSessionHandler) this.first;
                Function0 function0 = (Function0) this.second;
                playerSessionHandler.sessionActive = false;
                ArrayList callbacks = playerSessionHandler.pendingCallbacks;
                playerSessionHandler.presentationPending = false;
                playerSessionHandler.pendingResult = null;
                // The id is read before being nulled, so the close notification below can still
                // name the session after every session field is reset.
                String str = playerSessionHandler.sessionId;
                playerSessionHandler.sessionId = null;
                playerSessionHandler.resultSent = false;
                // Without a session id nothing is sent to the channel, but pending callbacks are
                // still completed.
                if (str != null) {
                    playerSessionHandler.channel.invokeMethod("nativePresentationChanged", AttributeMap.of(new ApiResponse("sessionId", str), new ApiResponse("presentation", "closed")), null);
                }
                // Snapshot, then clear before function0 runs, so the loop completes with null
                // exactly the callbacks that were pending at close time.
                Iterable<MethodChannelResult2> iterable = CollectionUtil.copy(callbacks);
                callbacks.clear();
                function0.invoke();
                for (MethodChannelResult2 methodChannelResult2 : iterable) {
                    methodChannelResult2.complete(null);
                }
                return Unit.INSTANCE;
            case 4:
                ExoPlayerManager exoPlayerManager = (ExoPlayerManager) this.first;
                BandwidthMeter bandwidthMeter = (BandwidthMeter) this.second;
                BufferConfig bufferSettings = exoPlayerManager.computeBufferSettings(false);
                Runtime runtime = Runtime.getRuntime();
                // Headroom is max heap minus used heap (total minus free). Example: 256 MiB max
                // and 56 MiB used leave 200 MiB, half of which is 104857600; with a 5000000
                // bitrate estimate the sum 109857600 lies inside the 4194304 to 2147483647 range
                // passed to clamp, and the result is the smaller of it and targetBytes.
                long maxMemory = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
                long clamp = CoroutineUtils.clamp((bandwidthMeter.estimateBitrate() + (maxMemory / 2)), 4194304L, 2147483647L);
                return new ApiResponse(Integer.valueOf(Math.min(bufferSettings.targetBytes, (int) clamp)), bufferSettings.maxBufferMs);
            case 5:
                NativePlayerActivity.finishWithResult((NativePlayerActivity) this.first, null, (String) this.second, 3);
                return Unit.INSTANCE;
            case 6:
                Dialog dialog = (AlertDialog) this.first;
                NativePlayerActivity nativePlayerActivity = (NativePlayerActivity) this.second;
                int i = NativePlayerActivity.DEFAULT_STATE;
                dialog.dismiss();
                nativePlayerActivity.showTrackDialog();
                return Unit.INSTANCE;
            case 7:
                RegexTokenizer tokenizer = (RegexTokenizer) this.first;
                String text = (String) this.second;
                // Matches the tokenizer's pattern against text and passes the matcher, group 0 and
                // the text to PreferenceUtil.group for the result.
                Matcher matcher = tokenizer.pattern.matcher(text);
                matcher.getClass();
                return PreferenceUtil.group(matcher, 0, text);
            case 8:
                DispatchFunction dispatchFunction = (DispatchFunction) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // When the last request is removed under the shared lock, the shared callback is
                // unregistered and the cached capabilities, network and registered flag are reset,
                // so a later request starts a new registration.
                synchronized (SharedNetworkCallback.lock) {
                    SharedNetworkCallback.requests.remove(dispatchFunction);
                    if (SharedNetworkCallback.requests.isEmpty()) {
                        WorkLogger.getInstance().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.sharedCallback);
                        SharedNetworkCallback.lastCapabilities = null;
                        SharedNetworkCallback.network = null;
                        SharedNetworkCallback.registered = false;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other kind passes the WorkDatabase to the Listener2 and returns its result.
                return ((Listener2) this.first).invoke((WorkDatabase) this.second);
        }
    }
}
