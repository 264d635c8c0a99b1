package com.dorromex.dorromex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.security.keystore.InMemoryKeyStore;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ExoPlaybackEngine;

/**
 * Plays the device's part for the start command and the tests: the AndroidKeyStore, exact alarms
 * and WorkManager as the device has them; activities that the app starts open (for a result, it
 * goes back to the one below when they finish; one reordered to the front comes back, and a task
 * moved back shows MainActivity), permission requests are allowed as a user allows them, services
 * that it starts run, due alarms are delivered, keys and clicks reach the activity in front, time
 * passes, and notifications posted or changed are reported.
 */
public final class Host {
    private static final String[] PLAYER_STATES = {"?", "IDLE", "BUFFERING", "READY", "ENDED"};

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, String> workStates = new HashMap<>();
    private final Map<String, String> notifications = new HashMap<>();
    private final Set<Object> answeredRequests = Collections.newSetFromMap(new IdentityHashMap<>());
    private MainActivity main;
    private int toasts;
    private int startId;

    /** Starts MainActivity with this intent (null: from the launcher), on a device that has the key store, exact alarms and WorkManager. */
    public static Host start(Intent intent) {
        Host host = new Host();
        InMemoryKeyStore.install();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // On Wi-Fi with internet access.
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The device's package manager names the app's process after the package when the
        // manifest names none; WorkManager runs work in that process only.
        host.app.getApplicationInfo().processName = host.app.getPackageName();
        // What androidx.startup's WorkManagerInitializer does at process start, fresh for this process;
        // false is the value of work-runtime's own resource workmanager_test_configuration.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(host.app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), false));
        host.activities.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        host.requestCodes.add(-1);
        host.main = (MainActivity) host.front();
        host.settle();
        return host;
    }

    public MainActivity main() {
        return this.main;
    }

    public Activity front() {
        return this.activities.isEmpty() ? null : this.activities.get(this.activities.size() - 1).get();
    }

    /** Runs the main looper and what it hands on, until nothing more opens, runs, finishes or falls due. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            ShadowLooper.idleMainLooper();
            if (!(deliverDueAlarms() | runStartedServices() | openStartedActivities() | closeFinishedActivity() | answerPermissionRequests()
                    | showMainForTaskMovedBack())) {
                return;
            }
        }
    }

    /** Lets this much time pass on the main looper and the clocks, in steps of 100 ms, settling after each. */
    public void waitSeconds(double seconds) throws InterruptedException {
        for (long left = Math.round(seconds * 1000); left > 0; left -= 100) {
            long step = Math.min(100, left);
            Thread.sleep(step);
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            settle();
        }
    }

    /** Hands this intent to the running MainActivity, as the device does with a link opened while the app runs; it comes to the front. */
    public void link(Intent intent) {
        int index = indexOf(this.main);
        if (index == this.activities.size() - 1) {
            ActivityController<? extends Activity> controller = this.activities.get(index);
            controller.pause();
            controller.newIntent(intent);
            controller.resume();
        } else {
            toFront(index, intent);
        }
        settle();
    }

    /** Presses and releases the key (KeyEvent's name without KEYCODE_, e.g. DPAD_CENTER, BACK) on the activity in front. */
    public void key(String name) {
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN || front() == null) {
            System.out.println("no key " + name + (front() == null ? ": no activity" : ""));
            return;
        }
        long now = SystemClock.uptimeMillis();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The window in front gets the key: its focused view first, then the dialog or activity;
        // a direction key that none of them uses moves the focus, as the device's input dispatch does.
        boolean inDialog = dialog != null && dialog.isShowing();
        Window.Callback callback = inDialog ? dialog : front();
        Window window = inDialog ? dialog.getWindow() : front().getWindow();
        boolean used = callback.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        callback.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        View focused = window.getCurrentFocus();
        View next = used || direction == 0 || focused == null ? null : focused.focusSearch(direction);
        if (next != null) {
            next.requestFocus(direction);
        }
        settle();
    }

    /**
     * Clicks, in the dialog shown, else in the activity in front, the view with this id name (the
     * app's, else Android's, e.g. a dialog's button1), else the shown view with this text or
     * word (content description), else the dialog list's item with this text, else the dialog
     * spinner's item with this text, which is selected as its popup does.
     */
    public void click(String name) {
        int appId = this.app.getResources().getIdentifier(name, "id", this.app.getPackageName());
        int id = appId != 0 ? appId : this.app.getResources().getIdentifier(name, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (front() != null) {
            roots.add(front().getWindow().getDecorView());
        }
        View view = null;
        for (int i = 0; view == null && i < roots.size(); i++) {
            view = id != 0 ? roots.get(i).findViewById(id) : null;
            if (view == null && i == 0 && (clickListItem(dialog, name) || selectSpinnerItem(roots.get(0), name))) {
                settle();
                return;
            }
            view = view != null ? view : withText(roots.get(i), name);
        }
        // A word or text on a part of a control: the control around it takes the click.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            System.out.println("no view " + name);
            return;
        }
        view.performClick();
        settle();
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || view.getContentDescription() != null && text.equals(view.getContentDescription().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean clickListItem(Dialog dialog, String text) {
        ListView list = dialog instanceof AlertDialog && dialog.isShowing() ? ((AlertDialog) dialog).getListView() : null;
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                return true;
            }
        }
        return false;
    }

    private static boolean selectSpinnerItem(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (selectSpinnerItem(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        for (int i = 0; view instanceof Spinner && view.isShown() && i < ((Spinner) view).getCount(); i++) {
            View item = ((Spinner) view).getAdapter().getView(i, null, (Spinner) view);
            if (item instanceof TextView && text.equals(((TextView) item).getText().toString())) {
                ((Spinner) view).setSelection(i);
                return true;
            }
        }
        return false;
    }

    /** The activity in front and, for the player, its state, position and title; then work whose state changed. */
    public String describe() {
        Activity activity = front();
        StringBuilder text = new StringBuilder(activity == null ? "no activity in front" : "front: " + activity.getClass().getSimpleName());
        if (activity instanceof NativePlayerActivity && ((NativePlayerActivity) activity).playerManager != null) {
            NativePlayerActivity player = (NativePlayerActivity) activity;
            ExoPlaybackEngine engine = player.playerManager.player;
            TextView title = player.titleText;
            text.append(", player ").append(PLAYER_STATES[engine.playbackState()]).append(engine.isPlaying() ? " playing" : " paused")
                    .append(" at ").append(engine.getCurrentPosition() / 1000.0).append(" s, title \"")
                    .append(title != null ? title.getText() : player.currentTitle).append('"');
            // What the player shows over the picture: an error, or the next episode's countdown.
            for (View shown : new View[]{player.errorOverlay, player.errorText}) {
                if (shown instanceof TextView && shown.isShown() && ((TextView) shown).getText().length() > 0) {
                    text.append(", shows \"").append(((TextView) shown).getText()).append('"');
                }
            }
        }
        return text.append(changes()).toString();
    }

    /** Work whose state changed and notifications posted or changed since the last report, a line each. */
    public String changes() {
        StringBuilder text = new StringBuilder();
        try {
            // Room keeps its queries off the main thread.
            WorkSpecDao specs = WorkManagerImpl.getInstance(this.app).getWorkDatabase().workSpecDao();
            for (WorkSpec spec : CompletableFuture.supplyAsync(() -> {
                List<WorkSpec> all = new ArrayList<>();
                for (String id : specs.getAllWorkSpecIds()) {
                    all.add(specs.getWorkSpec(id));
                }
                return all;
            }).get()) {
                String state = spec.state + ", " + spec.getPeriodCount() + " periods run, every " + spec.intervalDuration / 1000 + " s";
                if (!state.equals(this.workStates.put(spec.id, state))) {
                    text.append("\nwork ").append(spec.workerClassName.substring(spec.workerClassName.lastIndexOf('.') + 1)).append(": ").append(state);
                }
            }
        } catch (Exception e) {
            text.append("\nwork: ").append(e);
        }
        if (ShadowToast.shownToastCount() > this.toasts) {
            this.toasts = ShadowToast.shownToastCount();
            text.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
        }
        for (StatusBarNotification posted : this.app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            int max = notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX);
            String shown = "title \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\", text \""
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\""
                    + (notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE) ? ", progress indeterminate"
                    : max > 0 ? ", progress " + notification.extras.getInt(Notification.EXTRA_PROGRESS) + "/" + max : "");
            if (!shown.equals(this.notifications.put(posted.getTag() + "/" + posted.getId(), shown))) {
                text.append("\nnotification ").append(posted.getId()).append(": ").append(shown);
            }
        }
        return text.toString();
    }

    /** A permission request is answered as a user who allows it: granted, and the activity is told. */
    private boolean answerPermissionRequests() {
        boolean answered = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(this.activities)) {
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            if (request != null && this.answeredRequests.add(request)) {
                shadowOf(this.app).grantPermissions(request.requestedPermissions);
                System.out.println("permission allowed: " + String.join(", ", request.requestedPermissions));
                int[] results = new int[request.requestedPermissions.length];
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                answered = true;
            }
        }
        return answered;
    }

    /** An activity in front that moved its task back leaves MainActivity in front. */
    private boolean showMainForTaskMovedBack() {
        Activity activity = front();
        if (activity == null || !shadowOf(activity).isTaskMovedToBack()) {
            return false;
        }
        ReflectionHelpers.setField(shadowOf(activity), "isTaskMovedToBack", false);
        if (activity == this.main) {
            return false;
        }
        System.out.println(activity.getClass().getSimpleName() + " moved its task back");
        toFront(indexOf(this.main), null);
        return true;
    }

    private int indexOf(Activity activity) {
        for (int i = 0; i < this.activities.size(); i++) {
            if (this.activities.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }

    /** The open activity at this index comes to the front (with this new intent, if any); the one in front stops. */
    private void toFront(int index, Intent intent) {
        ActivityController<? extends Activity> front = this.activities.get(this.activities.size() - 1);
        ActivityController<? extends Activity> controller = this.activities.remove(index);
        this.requestCodes.add(this.requestCodes.remove(index));
        this.activities.add(controller);
        front.pause();
        controller.restart();
        if (intent != null) {
            controller.newIntent(intent);
        }
        controller.resume();
        front.stop();
        System.out.println("to the front: " + controller.get().getClass().getSimpleName());
    }

    private boolean deliverDueAlarms() {
        ShadowAlarmManager alarms = shadowOf(this.app.getSystemService(AlarmManager.class));
        boolean fired = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                System.out.println("alarm: " + (alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : alarm.getTag()));
                alarms.fireAlarm(alarm);
                fired = true;
            }
        }
        return fired;
    }

    private boolean runStartedServices() {
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(this.app).getNextStartedService()) != null; changed = true) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = this.services.get(name);
            System.out.println("service started: " + name.substring(name.lastIndexOf('.') + 1));
            if (controller == null) {
                controller = Robolectric.buildService(load(name).asSubclass(Service.class), intent).create();
                this.services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, ++this.startId);
        }
        for (Intent intent; (intent = shadowOf(this.app).getNextStoppedService()) != null; changed = true) {
            stopService(intent.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(this.services.keySet())) {
            if (shadowOf(this.services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
                changed = true;
            }
        }
        return changed;
    }

    private void stopService(String name) {
        ServiceController<? extends Service> controller = this.services.remove(name);
        if (controller != null) {
            controller.destroy();
            System.out.println("service stopped: " + name.substring(name.lastIndexOf('.') + 1));
        }
    }

    private boolean openStartedActivities() {
        boolean opened = false;
        for (ShadowActivity.IntentForResult started; front() != null && (started = shadowOf(front()).getNextStartedActivityForResult()) != null; ) {
            ComponentName component = started.intent.getComponent();
            if (component == null) {
                ResolveInfo resolved = this.app.getPackageManager().resolveActivity(started.intent, 0);
                component = resolved == null ? null : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                continue; // the device's permission dialog: answerPermissionRequests answers it
            }
            if (component == null || !component.getPackageName().equals(this.app.getPackageName())) {
                System.out.println("leaves the app: " + started.intent);
                continue;
            }
            ActivityController<? extends Activity> below = this.activities.get(this.activities.size() - 1);
            if (below.get().getClass().getName().equals(component.getClassName()) && singleTop(component)) {
                below.newIntent(started.intent);
                continue;
            }
            int open = -1;
            for (int i = 0; (started.intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && i < this.activities.size(); i++) {
                open = this.activities.get(i).get().getClass().getName().equals(component.getClassName()) ? i : open;
            }
            if (open >= 0) {
                if (open == this.activities.size() - 1) {
                    below.newIntent(started.intent);
                } else {
                    toFront(open, started.intent);
                    opened = true;
                }
                continue;
            }
            below.pause();
            this.activities.add(Robolectric.buildActivity(load(component.getClassName()).asSubclass(Activity.class), started.intent).setup());
            this.requestCodes.add(started.requestCode);
            below.stop();
            System.out.println("opened " + front().getClass().getSimpleName());
            opened = true;
        }
        return opened;
    }

    /**
     * The activity in front that finished goes; its result goes back to the one below, which comes to the front.
     * One that finished behind hands its result to MainActivity, which started it (paused for it while in front).
     */
    private boolean closeFinishedActivity() {
        for (int i = 0; i < this.activities.size() - 1; i++) {
            Activity behind = this.activities.get(i).get();
            if (behind.isFinishing()) {
                System.out.println(behind.getClass().getSimpleName() + " finished");
                int requestCode = this.requestCodes.remove(i);
                this.activities.remove(i).stop().destroy();
                if (requestCode >= 0 && front() == this.main) {
                    ActivityController<? extends Activity> main = this.activities.get(indexOf(this.main));
                    main.pause();
                    shadowOf(this.main).callOnActivityResult(requestCode, shadowOf(behind).getResultCode(), shadowOf(behind).getResultIntent());
                    main.resume();
                }
                return true;
            }
        }
        Activity finished = front();
        if (finished == null || !finished.isFinishing()) {
            return false;
        }
        int last = this.activities.size() - 1;
        ActivityController<? extends Activity> controller = this.activities.remove(last);
        int requestCode = this.requestCodes.remove(last);
        controller.pause();
        System.out.println(finished.getClass().getSimpleName() + " finished");
        if (!this.activities.isEmpty()) {
            ActivityController<? extends Activity> below = this.activities.get(last - 1);
            below.restart();
            if (requestCode >= 0) {
                shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            below.resume();
        }
        controller.stop().destroy();
        return true;
    }

    private boolean singleTop(ComponentName component) {
        try {
            return this.app.getPackageManager().getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
