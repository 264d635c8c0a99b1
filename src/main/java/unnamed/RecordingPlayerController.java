/*
 * Lets the player's user schedule a recording, builds the dialog widgets for it, and hands each
 * job to RecordingReceiver by explicit broadcast. requestRecording is the entry point: it may
 * first ask for the notification permission, then checks the job from jobProvider and fetches
 * account info on the IO executor. saveRecordingJob stores a callback under a fresh request id in
 * pendingRequests and posts a 15-second timeout on the main-thread handler. recordingReceiver is
 * registered in the constructor for the result and start actions. pendingId ties a player-bound
 * job to releasePlayer.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;
import com.dorromex.dorromex.recording.RecordingReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Schedules recordings from the player and tracks pending save requests.
 */
public final class RecordingPlayerController {
  public AlertDialog dialog;
  public boolean busy;
  /**
   * Set when requestRecording asks for the notification permission under request code 804.
   */
  public boolean permissionRequested;
  /** Set once the player is gone; a late save timeout then shows nothing. */
  public boolean released;
  /**
   * Id of the last job saved with usePlayer true, and null once releasePlayer has acted on it.
   */
  public String pendingId;
  public final NativePlayerActivity activity;
  public final boolean shared;
  public final JobProvider jobProvider;
  /**
   * Called by releasePlayer with the source id; its Boolean result decides whether the release
   * broadcast is sent.
   */
  public final e31 releaseCallback;
  public final e31 completionCallback;
  public final BiCallback onSuccess;
  public final BiCallback onFailure;
  /**
   * Bound to the main looper, so save timeouts run on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Save callbacks keyed by request id in insertion order; each saveRecordingJob call adds one
   * entry.
   */
  public final LinkedHashMap<String, JobSaveCallback> pendingRequests = new LinkedHashMap<>();
  public final AppBroadcastReceiver recordingReceiver = new AppBroadcastReceiver(6, this);
  /** Builds the dialog's radio buttons from a label and whether it starts checked. */
  public final Function2 labelFactory = this::createLabel;

  public RecordingPlayerController(
      NativePlayerActivity activity,
      boolean shared,
      JobProvider jobProvider,
      e31 releaseCallback,
      e31 completionCallback,
      BiCallback onSuccess,
      BiCallback onFailure) {
    this.activity = activity;
    this.shared = shared;
    this.jobProvider = jobProvider;
    this.releaseCallback = releaseCallback;
    this.completionCallback = completionCallback;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.dorromex.dorromex.RECORDING_RESULT");
    filter.addAction("com.dorromex.dorromex.RECORDING_WILL_START");
    filter.addAction("com.dorromex.dorromex.RECORDING_STARTING");
    // Registration happens in the constructor, so the receiver is live from creation for all three
    // actions in the filter.
    ColorResources.registerReceiver(activity, recordingReceiver, filter, null, 4);
  }

  /**
   * The checked flag is ignored; only the label reaches the activity's radio-button factory.
   */
  private Object createLabel(Object label, Object checked) {
    return NativePlayerActivity.makeStyledRadioButton(this.activity, (String) label);
  }

  /**
   * Builds a full-width, wrap-height button at least 48 dp tall whose text and tint change with
   * focus.
   */
  public static Button createButton(ContextThemeWrapper context, String text, Function0 action) {
    Button button = new Button(context);
    button.setId(View.generateViewId());
    button.setText(text);
    button.setAllCaps(false);
    button.setMinimumHeight((int) (48.0F * button.getResources().getDisplayMetrics().density));
    // The focused spec comes first because ColorStateList uses the first matching spec, and the
    // empty set matches any state; focused text is black, otherwise white.
    button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_focused}, new int[0]},
        new int[]{-16777216, -1}));
    button.setBackgroundTintList(new ColorStateList(new int[][]{{android.R.attr.state_focused}, new int[0]},
        new int[]{-857120, -13619143}));
    button.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    // A null action leaves the button without a click listener.
    if (action != null) {
      button.setOnClickListener(new ClickListenerWrapper(3, action));
    }
    return button;
  }

  public static final int dpToPx(RecordingPlayerController controller, int dp) {
    // Truncates toward zero; for example, 10 dp at density 2.75 gives 27 px.
    return (int) (dp * controller.activity.getResources().getDisplayMetrics().density);
  }

  /** Rounded field background; a focused field gets a thicker, highlighted border. */
  public static final GradientDrawable createBackground(RecordingPlayerController controller, boolean focused) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadius(dpToPx(controller, 10));
    drawable.setColor(-14342867);
    // At density 2.0 a focused field gets a 4 px stroke and an unfocused one 2 px.
    drawable.setStroke(dpToPx(controller, focused ? 2 : 1), focused ? -857120 : -10066330);
    return drawable;
  }

  /**
   * Validates the entered minutes and, if the resulting end lies in the future,
   * fills in the job and saves it.
   */
  public static final void scheduleRecording(TextView input, boolean relative, RecordingPlayerController controller,
      RadioGroup direction, int beforeId, long baseMs, JSONObject job, AlertDialog dialog, boolean usePlayer) {
    try {
      Context context = controller.activity;
      // Unparseable text gives null and falls through to the error below.
      Integer minutes = NumberParsing.parseIntOrNull(input.getText().toString());
      // Absolute mode needs at least one minute; relative mode also accepts zero, which passes
      // only if the base time is still ahead.
      if (minutes != null && (relative || minutes.intValue() > 0)) {
        int value = minutes;
        // Caps entries at 1440 minutes, one day; negative entries fail here in either mode.
        if (value >= 0 && value < 1441) {
          // In relative mode the before radio flips the sign, so 15 before a base of 20:00 ends at
          // 19:45.
          int signedMinutes = minutes.intValue() * (relative && direction.getCheckedRadioButtonId() == beforeId ? -1 : 1);
          long now = System.currentTimeMillis();
          // The long literal makes the product long, so large offsets cannot overflow int.
          long offsetMs = signedMinutes * 60000L;
          long endMs;
          if (relative) {
            endMs = offsetMs + baseMs;
          } else {
            endMs = offsetMs + now;
          }
          // The end must be strictly after now; for example, 30 minutes before a base ten minutes
          // ago is rejected.
          if (endMs <= now) {
            input.setError(context.getString(R.string.recording_player_invalid));
            return;
          }
          // The job starts now and is marked immediate; afterMinutes keeps the signed offset only
          // in relative mode, while beforeMinutes is always 0.
          job.put("id", UUID.randomUUID().toString()).put("startMs", now).put("endMs", endMs)
              .put("createdMs", now).put("status", "scheduled").put("beforeMinutes", 0)
              .put("afterMinutes", !relative ? 0 : signedMinutes).put("immediate", true);
          dialog.dismiss();
          // Saves with no ids to replace.
          controller.saveRecordingJob(job, usePlayer, ListConstants.EMPTY);
          return;
        }
      }
      input.setError(context.getString(R.string.recording_player_invalid));
    } catch (Throwable t) {
      // The checked JSONException from put escapes unwrapped.
      throw sneakyThrow(t);
    }
  }

  /** Shows the time at which the recording would end for the entered minutes. */
  public static final void updateUntilText(TextView input, TextView untilText, boolean relative, RadioGroup direction,
      int beforeId, long baseMs, RecordingPlayerController controller) {
    Integer minutes = NumberParsing.parseIntOrNull(input.getText().toString());
    // Empty or non-numeric input clears the label instead of showing a time.
    if (minutes == null) {
      untilText.setText("");
      return;
    }
    int signedMinutes = minutes.intValue() * (relative && direction.getCheckedRadioButtonId() == beforeId ? -1 : 1);
    long offsetMinutes;
    if (relative) {
      offsetMinutes = signedMinutes;
    } else {
      // Absolute mode ignores the passed base and the direction radio and counts from the clock;
      // 90 entered at 18:00 shows 19:30.
      baseMs = System.currentTimeMillis();
      offsetMinutes = minutes.intValue();
    }
    long untilMs = offsetMinutes * 60000L + baseMs;
    Object[] args = new Object[1];
    Context context = controller.activity;
    // The time format follows the device's 12- or 24-hour setting.
    args[0] = DateFormat.getTimeFormat(context).format(new Date(untilMs));
    untilText.setText(context.getString(R.string.recording_player_until, args));
  }

  public final void releasePlayer(String id, String sourceId) {
    // Acts only for the job saved with usePlayer, and clearing pendingId first makes a repeat call
    // with the same id do nothing.
    if (Equality.isEqual(pendingId, id)) {
      pendingId = null;
      // The broadcast goes out only when the callback returns true.
      if ((Boolean) releaseCallback.invoke(sourceId)) {
        Context context = this.activity;
        Intent intent = new Intent(context, RecordingReceiver.class);
        intent.setAction("com.dorromex.dorromex.RECORDING_PLAYER_RELEASED");
        intent.putExtra("id", id);
        intent.putExtra("sourceId", sourceId);
        context.sendBroadcast(intent);
      }
    }
  }

  public final void saveRecordingJob(JSONObject job, boolean usePlayer, List<String> replaceIds) {
    try {
      // Each call gets its own request id, distinct from the job id; it keys the callback and
      // travels in the broadcast.
      String requestId = UUID.randomUUID().toString();
      if (usePlayer) {
        // Only player-bound saves claim pendingId, replacing any earlier one; a job without an id
        // throws JSONException here.
        pendingId = job.getString("id");
      }
      JobSaveCallback callback = new JobSaveCallback(0, this, job, replaceIds, usePlayer);
      pendingRequests.put(requestId, callback);
      Context context = this.activity;
      Intent intent = new Intent(context, RecordingReceiver.class);
      intent.setAction("com.dorromex.dorromex.RECORDING_SAVE");
      intent.putExtra("job", job.toString());
      intent.putExtra("requestId", requestId);
      // Copied because putStringArrayListExtra takes an ArrayList.
      intent.putStringArrayListExtra("replaceIds", new ArrayList<>(replaceIds));
      context.sendBroadcast(intent);
      // ActionTask kind 18 runs with this request id 15 seconds later on the main thread, whether
      // or not a reply has arrived.
      Runnable timeout = new ActionTask(this, 18, requestId);
      handler.postDelayed(timeout, 15000L);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public final void requestRecording() {
    int sdk = Build.VERSION.SDK_INT;
    NativePlayerActivity activity = this.activity;
    // On Android 13 and later, a missing notification permission is requested only once: the
    // preference flag is written before asking, so later calls skip straight to the job checks
    // even after a denial.
    if (sdk >= 33 && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0
        && !activity.getSharedPreferences("recording_player", 0).getBoolean("notificationAsked", false)) {
      activity.getSharedPreferences("recording_player", 0).edit().putBoolean("notificationAsked", true).apply();
      this.permissionRequested = true;
      // The result returns to the activity under code 804, and nothing is scheduled on this call.
      activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 804);
      return;
    }
    JSONObject job = (JSONObject) jobProvider.invoke();
    // No job from the provider means there is nothing to record.
    if (job == null) {
      return;
    }
    // A missing entitlementUntilMs counts as unlimited; an expired one shows the
    // recording_player_pro message instead.
    if (job.optLong("entitlementUntilMs", Long.MAX_VALUE) <= System.currentTimeMillis()) {
      Toast.makeText(activity, R.string.recording_player_pro, 1).show();
      return;
    }
    // Shared sources are refused with a toast.
    if (job.optBoolean("sharedSource", false)) {
      Toast.makeText(activity, R.string.recording_player_shared, 1).show();
      return;
    }
    String accountInfoUrl = job.optString("accountInfoUrl");
    ControllerCallback callback = new ControllerCallback(this, 7, job);
    // ControllerCallback, holding this controller and the job, goes to the fetch task on the IO
    // executor, off the main thread.
    AppExecutors.IO.execute(new FetchUrlTask(accountInfoUrl, 2, callback));
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable escapes unchanged; the return type lets
    // callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
