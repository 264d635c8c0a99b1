/*
 * Runs one of six deferred jobs picked by kind, with target, payload and argument as that job's
 * inputs. The jobs are: starting a background worker task, delivering or storing a registered
 * activity result, reporting an intent-sender failure as a result, forwarding an indexed event,
 * notifying listeners, and checking an account's free connection slots over HTTP. The
 * BackgroundWorker constructor fixes kind 0, the Function1 constructor fixes 5, and the general
 * constructor takes kind from the caller.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Any value outside 0 to 4 runs the connection-slot check.
     */
    public final int kind;
    public final int argument;
    public final Object payload;
    public final Object target;

    public TaskRunnable2(BackgroundWorker backgroundWorker, String str, int argument) {
        this.kind = 0;
        this.target = backgroundWorker;
        this.payload = str;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                BackgroundWorker worker = (BackgroundWorker) this.target;
                String task = (String) this.payload;
                int argument = this.argument;
                ScreenshotHandler handler = worker.i;
                // compareAndSet clears the scheduled flag, so removeCallbacks runs at most once
                // even if threads race here.
                if (handler != null && ((AtomicBoolean) handler.scheduled).compareAndSet(true, false)) {
                    ((Handler) handler.handler).removeCallbacks((DelayedTask) handler.task);
                }
                // The task goes to the Flutter side only when the task name and both worker fields
                // are present; otherwise, or if runTask throws, BackgroundWorker.e is called with
                // null, the argument and 2.
                if (task != null && worker.f != null && worker.h != null) {
                    try {
                        WorkerFlutterApi flutterApi = worker.f;
                        flutterApi.runTask(task, argument, new WorkerCallback(argument, 3, worker));
                        return;
                    } catch (Exception e) {
                        // On failure the input data is reported as an unmodifiable view before
                        // falling through.
                        Map inputData = Collections.unmodifiableMap(worker.e.b.a);
                        WorkerInputs.report(inputData);
                    }
                }
                BackgroundWorker.e(worker, null, argument, 2);
                return;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry) this.target;
                int requestCode = this.argument;
                Object value = ((ImmediateResult) this.payload).value;
                String key = (String) registry.requestCodeToKey.get(requestCode);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    if ((entry != null ? entry.callback : null) == null) {
                        // No callback registered yet: keep the result for later delivery
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, value);
                    } else {
                        ResultListener listener = entry.callback;
                        // The listener fires only if the key was still marked launched; removing
                        // it consumes the mark, so a repeated result is not delivered twice.
                        if (registry.launchedKeys.remove(key)) {
                            listener.onResult(value);
                        }
                    }
                }
                return;
            }
            case 2: {
                ResultRegistry registry = (ResultRegistry) this.target;
                int requestCode = this.argument;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                // Turns the failed launch into a result with code 0 (Activity.RESULT_CANCELED)
                // whose intent carries the exception, so the receiver sees it through the normal
                // result path.
                registry.dispatchResult(requestCode, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            case 3: {
                EventRelay relay = (EventRelay) this.target;
                int index = this.argument;
                Object item = this.payload;
                ((IndexedCallback) relay.target).onEvent(index, item);
                return;
            }
            case 4: {
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) this.target;
                int flag = this.argument;
                ListenerEvent event = (ListenerEvent) this.payload;
                // A CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during
                // the loop do not disturb it; released entries are skipped.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) listeners) {
                    if (!entry.released) {
                        // A flag of -1 records nothing, but the entry is still marked pending and
                        // notified.
                        if (flag != -1) {
                            entry.flags.add(flag);
                        }
                        entry.pending = true;
                        event.invoke(entry.listener);
                    }
                }
                return;
            }
            default: {
                String url = (String) this.payload;
                int required = this.argument;
                Function1 callback = (Function1) this.target;
                // Checks whether the account still has a free connection slot
                boolean allowed = false;
                if (url != null) {
                    try {
                        // A null or blank URL skips the request, leaving allowed false.
                        if (!TextChecks.isBlank(url)) {
                            HttpRequestBuilder builder = new HttpRequestBuilder();
                            builder.url(url);
                            NetworkRequest request = builder.build();
                            NetworkClient client = NetworkClients.shared;
                            NetworkResponse response = new NetworkCall(client, request).execute();
                            int maxConnections;
                            int activeConnections = -1;
                            try {
                                JSONObject userInfo = null;
                                if (response.isSuccessful()) {
                                    NetworkBody body = response.body;
                                    // An unsuccessful response or missing body leaves userInfo
                                    // null, so max stays 0 and active stays -1.
                                    userInfo = new JSONObject(body != null ? body.text() : "{}")
                                            .optJSONObject("user_info");
                                }
                                maxConnections = userInfo != null ? userInfo.optInt("max_connections", 0) : 0;
                                if (userInfo != null) {
                                    activeConnections = userInfo.optInt("active_cons", -1);
                                }
                            } catch (Throwable e) {
                                // Closes the response with the error attached before rethrowing;
                                // an Exception then lands in the outer catch and leaves allowed
                                // false.
                                Closeables.closeFinally(response, e);
                                throw e;
                            }
                            // With required 1 and max 2, active 1 gives true and active 2 gives
                            // false; an unknown active count of -1 always gives false.
                            boolean result = maxConnections >= required && activeConnections >= 0
                                    && activeConnections < maxConnections;
                            response.close();
                            allowed = result;
                        }
                    } catch (Exception e) {
                        // Any failure is reported as not allowed
                    }
                }
                // Every answer, including failures caught above, is posted to the main looper so
                // the callback runs on the main thread.
                new Handler(Looper.getMainLooper()).post(new BooleanResultTask(callback, allowed, 3));
                return;
            }
        }
    }

    /**
     * The caller must pass target and payload of the types the chosen job casts them to.
     */
    public TaskRunnable2(int argument, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = argument;
        this.payload = obj2;
    }

    /**
     * str is the URL, argument the required connection count, and function1 receives the result.
     */
    public TaskRunnable2(String str, int argument, Function1 function1) {
        this.kind = 5;
        this.payload = str;
        this.argument = argument;
        this.target = function1;
    }
}
