/*
 * Packs many small callbacks into one Function1: the constructor stores a receiver, a case number
 * and an argument, and invoke casts the incoming value and both stored objects to the types that
 * case needs before running its body. Most cases hand the value to a delegate or handler, post or
 * remove a task, or edit JSON recording objects in place. Case 7 builds the recording length
 * dialog, and cases 16 and 17 each run one SQL update. Any throwable, checked or not, leaves
 * invoke unchanged through sneakyThrow, and a selector outside 0 to 18 runs the default case.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;
import com.dorromex.dorromex.recording.RecordingService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function1 whose behaviour is chosen by {@code selector}; {@code receiver} and
 * {@code argument} are the values captured for that case.
 */
public final class DispatchFunction implements Function1 {
	public final Object argument;
	public final Object receiver;
	/**
	 * Values 0 to 18 have their own case and any other value falls to the default case, so
	 * receiver and argument must have the types that case casts to or invoke throws
	 * ClassCastException.
	 */
	public final int selector;

	public DispatchFunction(Object receiver, int selector, Object argument) {
		this.selector = selector;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object v) {
		// The catch wraps every case so a JSONException from getString or put reaches the caller
		// without a throws clause on invoke.
		try {
			switch (selector) {
				case 0:
					Value value = (Value) v;
					ServiceB serviceB = (ServiceB) receiver;
					ServiceBHandler serviceBHandler = (ServiceBHandler) argument;
					// getClass only forces a NullPointerException on a null input before the
					// delegate sees it; the same pattern recurs in later cases.
					value.getClass();
					serviceB.delegate.handle(value, serviceBHandler);
					return Unit.INSTANCE;

				case 1:
					VideoSink videoSink = (VideoSink) this.receiver;
					String name = (String) this.argument;
					((String) v).getClass();
					// The string input is only null-checked and not otherwise used; the builder
					// gets a route session of 1 millisecond and a new VideoSink built from the
					// name, 15 and the stored sink before the client is built from it.
					HttpClientBuilder home = AppExecutors.INSTANCE.newBuilder();
					home.routeSession = new RouteSession(0, 1L, TimeUnit.MILLISECONDS);
					ConcurrentHashMap responseCache = DnsOverHttpsResolver.responseCache;
					home.add(new VideoSink(name, 15, videoSink));
					return new HttpClient(home);

				case 2:
					Throwable cause = (Throwable) v;
					EventHolder eventHolder = (EventHolder) this.receiver;
					ActionTask runnable = (ActionTask) this.argument;
					// The throwable is not read; the stored task is removed from the holder's
					// handler so a pending post of it does not run.
					eventHolder.handler.removeCallbacks(runnable);
					return Unit.INSTANCE;

				case 3:
					PlayerLogEntry playerLogEntry = (PlayerLogEntry) v;
					ServiceConfig config = (ServiceConfig) this.receiver;
					ServiceCallback serviceCallback = (ServiceCallback) this.argument;
					playerLogEntry.getClass();
					// Posting to the config's handler makes the callback run through that handler
					// with this log entry rather than inside invoke.
					config.handler.post(new ActionTask(serviceCallback, config, playerLogEntry));
					return Unit.INSTANCE;

				case 4:
					Object result = ((BillingResult) v).value;
					EventCacheHolder holder = (EventCacheHolder) this.receiver;
					ResultWrapper resultWrapper = (ResultWrapper) this.argument;
					// errorOf gives null on success, and then the result is only cast to Unit; on
					// failure the share state is marked cancelled and its target dropped before
					// the error reaches the wrapper as "Share failed".
					Throwable error = BillingResult.errorOf(result);
					if (error == null) {
						Unit unit = (Unit) result;
					} else {
						ShareState shareState = (ShareState) holder.state;
						shareState.cancelled.set(true);
						shareState.target = null;
						resultWrapper.error("Share failed", error.getMessage(), error);
					}
					return Unit.INSTANCE;

				case 5:
					int position = (Integer) v;
					SubtitleController subtitleController = (SubtitleController) this.receiver;
					List<Integer> list = (List) this.argument;
					int defaultState = NativePlayerActivity.DEFAULT_STATE;
					// Saves the entry at the chosen index, so position 2 in a list 80, 100, 120
					// stores 120; a position outside the list throws IndexOutOfBoundsException.
					subtitleController.prefs.edit().putInt("textSizePercent", list.get(position).intValue()).apply();
					return Unit.INSTANCE;

				case 6:
					ShareResult shareResult = (ShareResult) v;
					LazyDeferred lazyDeferred = (LazyDeferred) this.receiver;
					// The deferred is cleared before the listener gets the result, so the listener
					// already sees it empty.
					lazyDeferred.set(null);
					((ResultListener) this.argument).onResult(shareResult);
					return Unit.INSTANCE;

				case 7:
					final boolean booleanValue = ((Boolean) v).booleanValue();
					RecordingPlayerController recordingPlayerController = (RecordingPlayerController) this.receiver;
					final JSONObject program = (JSONObject) this.argument;
					// While the controller is busy, returns at once without building the dialog.
					if (recordingPlayerController.busy) {
						return Unit.INSTANCE;
					}
					final boolean shared = recordingPlayerController.shared;
					final NativePlayerActivity activity = recordingPlayerController.activity;
					long now = System.currentTimeMillis();
					long endMs = program.optLong("epgEndMs");
					// A program whose epgEndMs is still ahead is live, so the field means minutes
					// before or after that end; otherwise it is a length starting at 60 with
					// preset buttons. A missing epgEndMs reads as 0 and is never live.
					boolean live = endMs > now;
					// The intent extra defaults to 2 and is passed through clamp with bounds -1440
					// and 1440; its sign picks the checked radio button and its absolute value
					// fills the field, so -5 shows "5" with before checked.
					final int defaultMinutes = CoroutineUtils.clamp(
							activity.getIntent().getIntExtra("recordingDefaultAfterMinutes", 2),
							-1440,
							1440);
					ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
					LinearLayout content = new LinearLayout(contextThemeWrapper);
					content.setOrientation(LinearLayout.VERTICAL);
					content.setPadding(
							RecordingPlayerController.dpToPx(recordingPlayerController, 24),
							RecordingPlayerController.dpToPx(recordingPlayerController, 16),
							RecordingPlayerController.dpToPx(recordingPlayerController, 24),
							RecordingPlayerController.dpToPx(recordingPlayerController, 16));
					TextView titleView = new TextView(contextThemeWrapper);
					titleView.setText(program.optString("title"));
					titleView.setTextColor(Color.WHITE);
					titleView.setTextSize(19.0f);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);
					titleView.setPadding(0, 0, 0, RecordingPlayerController.dpToPx(recordingPlayerController, 12));
					content.addView(titleView);
					TextView durationLabel = new TextView(contextThemeWrapper);
					durationLabel.setText(activity.getString(live
							? R.string.recording_player_remaining
							: R.string.recording_player_duration));
					durationLabel.setTextColor(0xFFCCCCCC);
					durationLabel.setPadding(0, 0, 0, RecordingPlayerController.dpToPx(recordingPlayerController, 12));
					content.addView(durationLabel);
					final ArrayList focusables = new ArrayList();
					// When shared, the field is a button wired to KeypadClickListener instead of
					// an EditText, so number input, select-all and the focus backgrounds apply
					// only to the EditText.
					final TextView endInput = shared
							? RecordingPlayerController.createButton(contextThemeWrapper, "", null)
							: new EditText(contextThemeWrapper);
					if (!shared) {
						// Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up a number
						// keyboard.
						endInput.setInputType(2);
						endInput.setSelectAllOnFocus(true);
					}
					endInput.setId(View.generateViewId());
					endInput.setSingleLine(true);
					endInput.setMinimumHeight(RecordingPlayerController.dpToPx(recordingPlayerController, 48));
					endInput.setPadding(
							RecordingPlayerController.dpToPx(recordingPlayerController, 12),
							RecordingPlayerController.dpToPx(recordingPlayerController, 8),
							RecordingPlayerController.dpToPx(recordingPlayerController, 12),
							RecordingPlayerController.dpToPx(recordingPlayerController, 8));
					if (!shared) {
						endInput.setTextColor(Color.WHITE);
						// The focused entry must come before the empty state set, because
						// StateListDrawable uses the first matching entry and an empty set matches
						// every state.
						StateListDrawable stateListDrawable = new StateListDrawable();
						stateListDrawable.addState(new int[]{android.R.attr.state_focused}, RecordingPlayerController.createBackground(recordingPlayerController, true));
						stateListDrawable.addState(new int[0], RecordingPlayerController.createBackground(recordingPlayerController, false));
						endInput.setBackground(stateListDrawable);
					}
					endInput.setText(live ? String.valueOf(Math.abs(defaultMinutes)) : "60");
					if (shared) {
						endInput.setOnClickListener(new KeypadClickListener(recordingPlayerController, contextThemeWrapper, endInput, 0));
					}
					content.addView(endInput);
					// focusables keeps the order views are added, and that list goes to
					// DialogShowListener at the end.
					focusables.add(endInput);
					final RadioGroup radioGroup = new RadioGroup(contextThemeWrapper);
					radioGroup.setOrientation(RadioGroup.VERTICAL);
					radioGroup.setPadding(
							0,
							RecordingPlayerController.dpToPx(recordingPlayerController, 8),
							0,
							RecordingPlayerController.dpToPx(recordingPlayerController, 8));
					// Both ids are made even when not live, because the listeners and
					// updateUntilText always take idBefore and the radio group, which then stays
					// empty and is never added.
					final int idBefore = View.generateViewId();
					final int idAfter = View.generateViewId();
					if (live) {
						for (Object item : ArrayHelpers.toList(new Pair[]{
								new Pair(Integer.valueOf(idBefore), Integer.valueOf(R.string.recording_player_before)),
								new Pair(Integer.valueOf(idAfter), Integer.valueOf(R.string.recording_player_after))})) {
							Pair pair = (Pair) item;
							final int buttonId = ((Number) pair.first).intValue();
							int labelRes = ((Number) pair.second).intValue();
							// Exactly one button starts checked: before when defaultMinutes is
							// negative, after when it is zero or more.
							boolean checked = buttonId == idBefore ? defaultMinutes < 0 : defaultMinutes >= 0;
							String label = activity.getString(labelRes);
							label.getClass();
							RadioButton radioButton = (RadioButton) recordingPlayerController.labelFactory.invoke(label, Boolean.valueOf(checked));
							radioButton.setId(buttonId);
							radioButton.setChecked(checked);
							focusables.add(radioButton);
							radioGroup.addView(radioButton);
						}
						content.addView(radioGroup);
					}
					TextView untilView = new TextView(contextThemeWrapper);
					untilView.setTextColor(0xFFF2EBE0);
					untilView.setPadding(0, RecordingPlayerController.dpToPx(recordingPlayerController, 12), 0, RecordingPlayerController.dpToPx(recordingPlayerController, 12));
					content.addView(untilView);
					// The text watcher, the radio listener and the direct call below take the same
					// inputs, so the until line refreshes on typing, on switching before and
					// after, and once now for the starting values.
					endInput.addTextChangedListener(new InputWatcher(endInput, untilView, live, radioGroup, idBefore, endMs, recordingPlayerController));
					radioGroup.setOnCheckedChangeListener(new SelectionListener(endInput, untilView, live, radioGroup, idBefore, endMs, recordingPlayerController));
					RecordingPlayerController.updateUntilText(endInput, untilView, live, radioGroup, idBefore, endMs, recordingPlayerController);
					if (!live) {
						LinearLayout minutesRow = new LinearLayout(contextThemeWrapper);
						minutesRow.setOrientation(LinearLayout.VERTICAL);
						// Non-live programs get preset buttons that pass 30, 60 or 120 along with
						// the field to MinutesClickListener.
						for (Object item : ArrayHelpers.toList(new Integer[]{30, 60, 120})) {
							final int minutes = ((Number) item).intValue();
							String minutesLabel = activity.getString(R.string.recording_player_minutes, minutes);
							minutesLabel.getClass();
							Button minutesButton = RecordingPlayerController.createButton(contextThemeWrapper, minutesLabel, new MinutesClickListener(endInput, minutes, 0));
							focusables.add(minutesButton);
							minutesRow.addView(minutesButton);
						}
						content.addView(minutesRow);
					}
					final AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
					ScrollView scrollView = new ScrollView(contextThemeWrapper);
					scrollView.addView(content);
					// The dialog is created before the action buttons because each
					// DialogConfirmAction needs it; the Cancel button has no listener of its own.
					final AlertDialog dialog = builder.setView(scrollView).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create();
					// Record is added only when the input is true; Exit is always added and
					// differs from Record only by the last argument, 1 instead of 0.
					if (booleanValue) {
						String recordLabel = activity.getString(R.string.recording_player_record);
						recordLabel.getClass();
						Button recordButton = RecordingPlayerController.createButton(contextThemeWrapper, recordLabel, new DialogConfirmAction(
								endInput,
								live,
								recordingPlayerController,
								radioGroup,
								idBefore,
								endMs,
								program,
								dialog,
								0));
						focusables.add(recordButton);
						content.addView(recordButton);
					}
					String exitLabel = activity.getString(R.string.recording_player_exit);
					exitLabel.getClass();
					Button exitButton = RecordingPlayerController.createButton(contextThemeWrapper, exitLabel, new DialogConfirmAction(
							endInput,
							live,
							recordingPlayerController,
							radioGroup,
							idBefore,
							endMs,
							program,
							dialog,
							1));
					focusables.add(exitButton);
					content.addView(exitButton);
					// The dialog is not shown here: focus handling is attached through the show
					// listener, and the dialog and content go to the controller's onSuccess
					// function.
					dialog.setOnShowListener(new DialogShowListener(dialog, focusables));
					recordingPlayerController.onSuccess.invoke(dialog, content);
					return Unit.INSTANCE;

				case 8:
					Value value2 = (Value) v;
					ServiceG serviceG = (ServiceG) this.receiver;
					ServiceGHandler serviceGHandler = (ServiceGHandler) this.argument;
					value2.getClass();
					serviceG.delegate.handle(value2, serviceGHandler);
					return Unit.INSTANCE;

				case 9:
					List<JSONObject> recordings = (List) v;
					JSONObject rule = (JSONObject) this.receiver;
					Callback recordingPlugin = (Callback) this.argument;
					Set methodNames = Callback.METHOD_NAMES;
					recordings.getClass();
					ArrayList matching = new ArrayList();
					for (Object item : recordings) {
						JSONObject recording = (JSONObject) item;
						// Keeps recordings whose ruleId equals the rule's id and whose status is
						// an active status or conflict; rule.getString throws JSONException if the
						// rule has no id.
						if (Intrinsics.areEqual(recording.optString("ruleId"), rule.getString("id"))) {
							Set activeStatuses = RecordingStore.ACTIVE_STATUSES;
							activeStatuses.getClass();
							// The status set is rebuilt for every recording whose rule matches,
							// copying the active statuses and adding conflict, sized for one extra
							// entry.
							LinkedHashSet statuses = new LinkedHashSet(CollectionSizing.mapCapacity(activeStatuses.size() + 1));
							statuses.addAll(activeStatuses);
							statuses.add("conflict");
							if (statuses.contains(recording.optString("status"))) {
								matching.add(item);
							}
						}
					}
					for (Object item : matching) {
						JSONObject recording = (JSONObject) item;
						String id = recording.getString("id");
						String activeId = RecordingService.activeRecordingId;
						// The recording now active is stopped with status paused only while its
						// startMs is still ahead, and is otherwise left running; any other match
						// is marked paused in its JSON and its alarm cancelled.
						if (Intrinsics.areEqual(RecordingService.activeRecordingId, id)) {
							if (recording.optLong("startMs") > System.currentTimeMillis()) {
								Context context = recordingPlugin.context;
								// context is a late-set property, so reading it before it is
								// assigned throws.
								if (context == null) {
									Intrinsics.throwUninitializedPropertyAccessException("context");
									throw null;
								}
								id.getClass();
								RecordingCoordinator.stopRecordingWithStatus(context, id, "paused");
							}
						} else {
							recording.put("status", "paused");
							Context pluginContext = recordingPlugin.context;
							if (pluginContext == null) {
								Intrinsics.throwUninitializedPropertyAccessException("context");
								throw null;
							}
							id.getClass();
							RecordingHelpers.cancelAlarm(pluginContext, id);
						}
					}
					return Unit.INSTANCE;

				case 10:
					List recordingList = (List) v;
					final String filterKey = (String) this.receiver;
					final String filterValue = (String) this.argument;
					Set pluginMethodNames = Callback.METHOD_NAMES;
					recordingList.getClass();
					ArrayList toPause = new ArrayList();
					for (Object item : recordingList) {
						if (Callback.matchesFilter(filterKey, filterValue, (JSONObject) item)) {
							toPause.add(item);
						}
					}
					// Matches are collected first and changed afterwards; each gets paused set,
					// its stream URL, account URL and both tokens removed, and entitlementUntilMs
					// set to 0.
					for (Object item : toPause) {
						JSONObject recording = (JSONObject) item;
						recording.put("paused", true);
						for (Object key : ArrayHelpers.toList(new String[]{"streamUrl", "accountInfoUrl", "recordingAccessToken", "recordingRefreshToken"})) {
							recording.remove((String) key);
						}
						recording.put("entitlementUntilMs", 0);
					}
					return Unit.INSTANCE;

				case 11:
					JSONObject update = (JSONObject) v;
					HlsRecorder hlsRecorder = (HlsRecorder) this.receiver;
					JSONArray interruptions = (JSONArray) this.argument;
					String activeRecording = RecordingService.activeRecordingId;
					update.getClass();
					// put returns the same object, so the chain marks the update as recording with
					// the recorder's output path, an empty reason and the stored interruptions
					// array.
					update.put("status", "recording").put("path", hlsRecorder.getOutputPath()).put("reason", "").put("interruptions", interruptions);
					return Unit.INSTANCE;

				case 12:
					List list2 = (List) v;
					Function1 callback = (Function1) this.receiver;
					String targetId = (String) this.argument;
					list2.getClass();
					Object found = null;
					// Only the first recording whose id equals targetId goes to the callback; with
					// no match or an empty list the callback is not called.
					for (Object item : list2) {
						if (Intrinsics.areEqual(((JSONObject) item).optString("id"), targetId)) {
							found = item;
							break;
						}
					}
					JSONObject match = (JSONObject) found;
					if (match != null) {
						callback.invoke(match);
					}
					return Unit.INSTANCE;

				case 13:
					Value value3 = (Value) v;
					ServiceD serviceD = (ServiceD) this.receiver;
					ServiceDHandler serviceDHandler = (ServiceDHandler) this.argument;
					value3.getClass();
					serviceD.delegate.handle(value3, serviceDHandler);
					return Unit.INSTANCE;

				case 14:
					Value value4 = (Value) v;
					ClientHolder clientHolder = (ClientHolder) this.receiver;
					ServiceEHandler serviceEHandler = (ServiceEHandler) this.argument;
					value4.getClass();
					clientHolder.cache.handle(value4, serviceEHandler);
					return Unit.INSTANCE;

				case 15:
					Value value5 = (Value) v;
					ResourceHolder resourceHolder = (ResourceHolder) this.receiver;
					IdAndSource idAndSource = (IdAndSource) this.argument;
					value5.getClass();
					resourceHolder.buffer.handle(value5, idAndSource);
					return Unit.INSTANCE;

				case 16:
					Value value6 = (Value) v;
					WorkSpecIds workSpecIds = (WorkSpecIds) this.receiver;
					String workSpecId = (String) this.argument;
					value6.getClass();
					// Binding indices start at 1; the statement is closed in finally even when
					// binding or step throws, and the changed row count is returned boxed.
					ResultCursor statement = value6.prepareStatement("UPDATE workspec SET state=? WHERE id=?");
					int changedRows;
					try {
						statement.bindLong(1, StateConverters.encode(workSpecIds));
						statement.bindString(2, workSpecId);
						statement.step();
						changedRows = MediaTypes.changedRows(value6);
					} finally {
						statement.close();
					}
					return changedRows;

				case 17:
					Value value7 = (Value) v;
					OutputData outputData = (OutputData) this.receiver;
					String outputWorkSpecId = (String) this.argument;
					value7.getClass();
					// Writes the serialized output bytes to one row; unlike case 16 it returns
					// Unit, not a row count.
					ResultCursor statement2 = value7.prepareStatement("UPDATE workspec SET output=? WHERE id=?");
					try {
						OutputData empty = OutputData.EMPTY;
						byte[] bytes = Objects2.toByteArray(outputData);
						statement2.bindBlob(1, bytes);
						statement2.bindString(2, outputWorkSpecId);
						statement2.step();
					} finally {
						statement2.close();
					}
					return Unit.INSTANCE;

				case 18:
					Value value8 = (Value) v;
					ServiceA serviceA = (ServiceA) this.receiver;
					RouteItem routeItem = (RouteItem) this.argument;
					value8.getClass();
					serviceA.delegate.handle(value8, routeItem);
					return Unit.INSTANCE;

				// Any selector not listed, negatives included, is treated as the ServiceC delegate
				// case.
				default:
					Value value9 = (Value) v;
					ServiceC serviceC = (ServiceC) this.receiver;
					ServiceCHandler serviceCHandler = (ServiceCHandler) this.argument;
					value9.getClass();
					serviceC.delegate.handle(value9, serviceCHandler);
					return Unit.INSTANCE;
			}
		} catch (Throwable thrown) {
			// sneakyThrow always throws, so this throw never runs; it only lets the compiler see
			// that the catch block ends here.
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows checked exceptions (such as JSONException) without declaring them. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
		// as is.
		throw (T) thrown;
	}
}
