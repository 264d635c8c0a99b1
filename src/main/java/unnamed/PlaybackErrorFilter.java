/*
 * Combines a Sentry before-send filter with several small roles chosen through the mode field: an
 * ID3 frame-ID matcher, a factory for gg0 arrays, a mode-based apply transform, and static
 * helpers. The helpers either wrap Notification.Metric.TimeDifference factories or always throw.
 * In execute, each event passes through three stages in order: a drop check on its message texts,
 * an INFO downgrade for unhandled errors that match recoverable playback failures, and in-place
 * sanitizing through LogSanitizer.
 */
package unnamed;

import android.app.Notification$Metric;
import android.media.metrics.LogSessionId;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.Message;
import io.sentry.protocol.SentryException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Lọc sự kiện Sentry trước khi gửi.
 *
 * Mục tiêu:
 * - Bỏ các sự kiện "Source error"
 * - Hạ mức (INFO) các lỗi phát chưa được xử lý có thể tự phục hồi (source error, stuck buffering, lỗi renderer/audiotrack…)
 * - Làm sạch nội dung exception, message và breadcrumb trước khi gửi
 */
public final class PlaybackErrorFilter implements ls0, z03, vz0, jg0, SentryOptions.BeforeSendCallback {

	// Khớp ID khung ID3 "COMM" và "MLLT" (bản 2.2 chỉ so 3 ký tự đầu).
	@Override
	public boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
		// Because && binds tighter than ||, each of the two frame IDs is tested as a whole group.
		return id0 == 67 && id1 == 79 && id2 == 77 && (
			id3 == 77 || majorVersion == 2
		) || id0 == 77 && id1 == 76 && id2 == 76 && (
			id3 == 84 || majorVersion == 2
		);
	}

	@Override
	public gg0[] h() {
		// Mode 3 returns an mn1 built with Resolver.DEFAULT and 16, mode 15 returns a wv1, and
		// every other mode, including 20, returns an i72.
		switch (this.mode) {
			case 3:
				return new gg0[] { new mn1(Resolver.DEFAULT, 16) };
			case 15:
				return new gg0[] { new wv1() };
			default:
				return new gg0[] { new i72() };
		}
	}

	/**
	 * Returning null drops the event. Otherwise the same event object is returned, changed in
	 * place.
	 */
	@Override
	public SentryEvent execute(SentryEvent event, Hint hint) {
		String msgLower;
		Throwable t = event.getThrowable();
		if (t != null) {
			msgLower = t.getMessage();
		} else {
			msgLower = null;
		}
		// The throwable's message goes through MediaTypes.N. When there is no throwable or
		// message, ga0.q is used instead.
		List exceptionValues = msgLower != null ? MediaTypes.N(msgLower) : ga0.q;
		List exceptions = event.getExceptions();
		ArrayList localized = new ArrayList();
		if (exceptions == null) {
			exceptions = ga0.q;
		}
		Iterator it = exceptions.iterator();
		while (it.hasNext()) {
			String value = ((SentryException) it.next()).getValue();
			if (value != null) {
				localized.add(value);
			}
		}
		// CollectionUtil.E0 combines both text sources, so the drop check sees the throwable text
		// and the exception values together.
		ArrayList allMessages = CollectionUtil.E0(exceptionValues, localized);
		if (!allMessages.isEmpty()) {
			for (String text : (ArrayList<String>) allMessages) {
				if (StringPrefix.z0(text, "Source error") || StringPrefix.y0(text, ": Source error", true)) {
					return null;
				}
			}
		}
		List allExceptions = event.getExceptions();
		boolean isAnyHandled = false;
		// Downgrading is considered only when no mechanism has isHandled matching Boolean.TRUE
		// through w21.b. The first such match ends the search.
		if (allExceptions != null && !allExceptions.isEmpty()) {
			Iterator it4 = allExceptions.iterator();
			while (it4.hasNext()) {
				Mechanism mech = ((SentryException) it4.next()).getMechanism();
				if (mech != null && w21.b(mech.isHandled(), Boolean.TRUE)) {
					isAnyHandled = true;
					break;
				}
			}
		}
		if (!isAnyHandled) {
			Throwable t2 = event.getThrowable();
			String causeMessage = "";
			String throwableMessage;
			if (t2 == null || (throwableMessage = t2.getMessage()) == null) {
				throwableMessage = "";
			}
			Throwable t3 = event.getThrowable();
			Throwable cause = t3 != null ? t3.getCause() : null;
			if (cause != null) {
				String message = cause.getMessage();
				if (message != null) {
					causeMessage = message;
				}
			}
			// The throwable and cause messages are joined with a space by Logs.k and then
			// lowercased. For example, "Playback stuck buffering" with no cause becomes "playback
			// stuck buffering " and sets isStuckBuffering.
			String combined = Logs.k(throwableMessage, " ", causeMessage).toLowerCase(Locale.ROOT);
			boolean isSourceError = gt2.E0(combined, "source error", false) || gt2.E0(combined, "response code:", false);
			boolean isStuckBuffering = gt2.E0(combined, "stuck buffering", false);
			boolean isRendererError = gt2.E0(combined, "mediacodecaudiorenderer error", false) || gt2.E0(combined, "mediacodecvideorenderer error", false) || gt2.E0(combined, "audiotrack init failed", false) || gt2.E0(combined, "cannot create audiotrack", false);
			// A matching event is still sent, but at INFO level and with the
			// playback.uncaught_downgraded tag.
			if (isSourceError || isStuckBuffering || isRendererError) {
				event.setLevel(SentryLevel.INFO);
				event.setTag("playback.uncaught_downgraded", "true");
			}
		}
		// Sanitizing runs on every event that was not dropped, whether or not it was downgraded,
		// and null values stay null.
		Iterable<SentryException> iterable = event.getExceptions();
		if (iterable != null) {
			for (SentryException exception : iterable) {
				String v = exception.getValue();
				exception.setValue(v != null ? LogSanitizer.sanitize(v) : null);
			}
		}
		Message message = event.getMessage();
		if (message != null) {
			String formatted = message.getFormatted();
			message.setFormatted(formatted != null ? LogSanitizer.sanitize(formatted) : null);
			String msg = message.getMessage();
			message.setMessage(msg != null ? LogSanitizer.sanitize(msg) : null);
			Iterable<String> params = message.getParams();
			List<String> processedParams = null;
			if (params != null) {
				// A new list of sanitized params replaces the old one, and a null params list
				// leaves setParams receiving null.
				ArrayList<String> list = new ArrayList<>(CollectionHelper.n0(params));
				for (String param : params) {
					list.add(LogSanitizer.sanitize(param));
				}
				processedParams = list;
			}
			message.setParams(processedParams);
		}
		Iterable<Breadcrumb> iterable3 = event.getBreadcrumbs();
		if (iterable3 != null) {
			for (Breadcrumb crumb : iterable3) {
				String m = crumb.getMessage();
				crumb.setMessage(m != null ? LogSanitizer.sanitize(m) : null);
			}
		}
		return event;
	}

	/**
	 * Selects the branch taken in h and apply. The km1 constructor fixes it at 20, which falls
	 * into the default branch of both.
	 */
	public final int mode;

	/**
	 * This and the similar static methods pass the time and index unchanged to the matching
	 * platform TimeDifference factory.
	 */
	public static Notification$Metric.TimeDifference pausedTimerDifference(Duration totalTime, int collectionIndex) {
		return Notification$Metric.TimeDifference.forPausedTimer(
			totalTime,
			collectionIndex
		);
	}

	public static Notification$Metric.TimeDifference timerDifference(Instant startTime, int collectionIndex) {
		return Notification$Metric.TimeDifference.forTimer(
			startTime,
			collectionIndex
		);
	}

	/** Không có {@link LogSessionId}. */
	public static LogSessionId noLogSessionId() {
		return LogSessionId.LOG_SESSION_ID_NONE;
	}

	/**
	 * This and the fail, rethrow and failRuntime helpers below always throw and never return
	 * normally.
	 */
	public static void throwClassCast() {
		throw new ClassCastException();
	}

	public static void failWithIndex(int value, String prefix) {
		throw new IllegalStateException(prefix + value);
	}

	/**
	 * The value is appended to the caller's builder before the throw, so that builder is left
	 * modified.
	 */
	public static void failIndexOutOfBounds(int value, StringBuilder builder) {
		builder.append(value);
		throw new IndexOutOfBoundsException(builder.toString());
	}

	public static void failWithCause(Object first, Object second, Object third, Throwable cause) {
		throw new IllegalStateException("" + first + second + third, cause);
	}

	public static void failWithValue(Object value, String prefix) {
		throw new IllegalStateException(prefix + value);
	}

	public static void rethrow(String message, Throwable exception) {
		throw new RuntimeException(message, exception);
	}

	public static void failRuntime(Object value, String prefix) {
		throw new RuntimeException(prefix + value);
	}

	public static Notification$Metric.TimeDifference forPausedStopwatch(Duration totalTime, int collectionIndex) {
		return Notification$Metric.TimeDifference.forPausedStopwatch(totalTime, collectionIndex);
	}

	public static Notification$Metric.TimeDifference forStopwatch(Instant startTime, int collectionIndex) {
		return Notification$Metric.TimeDifference.forStopwatch(startTime, collectionIndex);
	}

	@Override
	public Object apply(Object o) {
		switch (this.mode) {
			case 0:
				return e11.l(s33.g0(((qf1) o).s().b, new ie2(8)));
			default:
				tl1 message = (tl1) o;
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				try {
					u62.a.u(message, os);
				} catch (IOException ioe) {
				}
				// If u throws IOException, the bytes written before the failure are still
				// returned.
				return os.toByteArray();
		}
	}

	/**
	 * This constructor sets mode 20 whatever source is passed.
	 */
	public PlaybackErrorFilter(km1 source) {
		this.mode = 20;
	}

	public PlaybackErrorFilter(int mode) {
		super();
		this.mode = mode;
	}
}
