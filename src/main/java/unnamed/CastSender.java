/*
 * Casts the current media item to a remote receiver through the Cast framework and keeps local
 * playback progress in step with it. connect registers sessionListener and, if a session is
 * already connected, calls queueLoad. queueLoad either schedules a SendRunnable tagged with a
 * fresh requestId or, when awaitingLoad is set, calls loadMedia at once. loadMedia picks a MIME
 * type from the URL, attaches statusListener and progressUpdater to the session's remote client
 * and sends a load request whose completion goes to a RequestCallback holding the same id. The
 * flags awaitingLoad, loading and queued together mark an active cast, and stop clears all three.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class CastSender implements Cancellable {
    public final NativePlayerActivity activity;
    public final NoArgFunction mediaProvider;
    public final Scheduler scheduler;
    public final NoArgFunction onLoadStart;
    public final NoArgFunction onRequestFinished;
    public final SeekCallback seekCallback;
    public final CallbackRunner callbackRunner;
    public final NoArgFunction onStatusUpdated;
    public final ChipClickListener onUnsupportedMedia;
    public final ChipClickListener onFinished;
    public final ProgressUpdater progressUpdater;
    public final StatusListener statusListener;
    public final PlayerContext sessionListener;
    /**
     * When true, queueLoad loads immediately instead of scheduling, and resumeIfPending acts only
     * while it is set.
     */
    public boolean awaitingLoad;
    public boolean loading;
    public boolean queued;
    /**
     * Incremented by queueLoad, loadMedia and stop, so an id captured by an earlier runnable or
     * callback no longer equals the current value.
     */
    public int requestId;
    /**
     * Set to the start position in loadMedia, and reported by stop as the position while a load is
     * in flight.
     */
    public long mediaDuration;
    /**
     * Returned by getPosition whenever the remote client has no positive position; starts at the
     * requested start position.
     */
    public long currentPosition;
    /**
     * Returned by getDuration when the remote media has no positive duration; reset to 0 on each
     * load.
     */
    public long fallbackPosition;
    public ad2 remoteMediaClient;
    public fm castContext;
    public boolean started;

    public CastSender(
            NativePlayerActivity activity,
            NoArgFunction mediaProvider,
            Scheduler scheduler,
            NoArgFunction onLoadStart,
            NoArgFunction onRequestFinished,
            SeekCallback seekCallback,
            CallbackRunner callbackRunner,
            NoArgFunction onStatusUpdated,
            ChipClickListener onUnsupportedMedia,
            ChipClickListener onFinished
    ) {
        this.activity = activity;
        this.mediaProvider = mediaProvider;
        this.scheduler = scheduler;
        this.onLoadStart = onLoadStart;
        this.onRequestFinished = onRequestFinished;
        this.seekCallback = seekCallback;
        this.callbackRunner = callbackRunner;
        this.onStatusUpdated = onStatusUpdated;
        this.onUnsupportedMedia = onUnsupportedMedia;
        this.onFinished = onFinished;
        // These listener instances are created once, so detachRemoteMedia can remove exactly the
        // objects loadMedia registered.
        this.progressUpdater = new ProgressUpdater(this);
        this.statusListener = new StatusListener(0, this);
        this.sessionListener = new PlayerContext(8, this);
    }

    /**
     * Returns null for any scheme other than http or https, for a missing path and for unknown
     * extensions; loadMedia and isSupportedUrl treat null as unsupported.
     */
    public static String getMimeType(String url) {
        Uri parsed = Uri.parse(url);
        if (!up.s0(vp.j0(new String[]{"http", "https"}), parsed.getScheme())) {
            return null;
        }
        String path = parsed.getPath();
        if (path == null) {
            return null;
        }
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the case conversion independent of the device locale, so
        // "/Live/INDEX.M3U8?x=1" gives path "/live/index.m3u8" (Uri.getPath excludes the query)
        // and the HLS type.
        path = path.toLowerCase(locale);
        if (ot2.y0(path, ".m3u8", false)) {
            return "application/x-mpegURL";
        }
        if (ot2.y0(path, ".mpd", false)) {
            return "application/dash+xml";
        }
        if (ot2.y0(path, ".mp4", false) || ot2.y0(path, ".m4v", false)) {
            return "video/mp4";
        }
        if (ot2.y0(path, ".ts", false) || ot2.y0(path, ".m2ts", false)) {
            return "video/mp2t";
        }
        return null;
    }

    /**
     * Loads only when a cast context and a current session exist, awaitingLoad is set and
     * session.a() holds; queueLoad then goes straight to loadMedia because awaitingLoad is true.
     */
    public final void resumeIfPending() {
        qk2 sessionManager;
        om castSession;
        fm castContext = this.castContext;
        if (castContext == null) {
            return;
        }
        fy1.r();
        sessionManager = castContext.c;
        if (sessionManager == null || (castSession = sessionManager.c()) == null) {
            return;
        }
        if (!this.awaitingLoad || !castSession.a()) {
            return;
        }
        queueLoad(castSession);
    }

    /**
     * When the progressUpdater's poller has no other listeners left, the poller is dropped from
     * the interval map and its pending task is cancelled, so no further ticks are posted.
     */
    public final void detachRemoteMedia() {
        ad2 remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient != null) {
            fy1.r();
            remoteMediaClient.h.remove(this.statusListener);
        }
        ad2 remoteMediaClient2 = this.remoteMediaClient;
        if (remoteMediaClient2 != null) {
            fy1.r();
            ll3 remove = (ll3) remoteMediaClient2.i.remove(this.progressUpdater);
            if (remove != null) {
                remove.a.remove(this.progressUpdater);
                if (remove.a.isEmpty()) {
                    remoteMediaClient2.j.remove(Long.valueOf(remove.b));
                    remove.e.b.removeCallbacks(remove.c);
                    remove.d = false;
                }
            }
        }
        // With the client cleared, getPosition and getDuration fall back to the stored values.
        this.remoteMediaClient = null;
    }

    /**
     * Does nothing unless a cast is active; seekCallback fires only when notifyEnded is true and
     * the cast was awaiting or loading, so a cast that was only queued is cancelled silently.
     */
    public final void stop(boolean notifyEnded) {
        if (this.awaitingLoad || this.loading || this.queued) {
            // The position is read before detachRemoteMedia, which nulls the client that
            // getPosition reads.
            long position = this.loading ? this.mediaDuration : this.getPosition();
            boolean wasAwaiting = this.awaitingLoad;
            boolean wasLoading = this.loading;
            this.awaitingLoad = false;
            this.loading = false;
            this.queued = false;
            this.requestId++;
            this.detachRemoteMedia();
            if (notifyEnded && (wasAwaiting || wasLoading)) {
                this.seekCallback.invoke(Long.valueOf(position));
            }
        }
    }

    /**
     * A remote duration of zero or less counts as unknown, so a media item reporting 0 makes this
     * return fallbackPosition.
     */
    public final long getDuration() {
        ad2 remote = this.remoteMediaClient;
        if (remote != null) {
            MediaInfo mediaInfo = remote.c();
            if (mediaInfo != null) {
                Long duration = mediaInfo.u;
                if (duration.longValue() <= 0) {
                    duration = null;
                }
                if (duration != null) {
                    return duration.longValue();
                }
            }
        }
        return this.fallbackPosition;
    }

    /**
     * A remote position of 0 also counts as unknown, so right after a load this returns
     * currentPosition, the requested start.
     */
    public final long getPosition() {
        ad2 remote = this.remoteMediaClient;
        if (remote != null) {
            Long position = remote.a();
            if (position.longValue() <= 0) {
                position = null;
            }
            if (position != null) {
                return position.longValue();
            }
        }
        return this.currentPosition;
    }

    @Override
    public final boolean isActive() {
        return this.awaitingLoad || this.loading || this.queued;
    }

    /**
     * The scheduled SendRunnable receives the id current at scheduling time, and the cast counts
     * as active through queued until it runs.
     */
    public final void queueLoad(om session) {
        if (!this.awaitingLoad) {
            this.queued = true;
            this.requestId++;
            int localRequestId = this.requestId;
            SendRunnable runnable = new SendRunnable(localRequestId, this, session);
            this.scheduler.invoke(runnable);
        } else {
            this.loadMedia(session);
        }
    }

    /**
     * The Media is read from mediaProvider once, so url, live flag, position and title all come
     * from the same item.
     */
    public final void loadMedia(om session) {
        ad2 client;
        MediaInfo mediaInfo;
        if1 request;
        Media media = (Media) this.mediaProvider.invoke();
        String url = media.url;
        boolean isLiveStream = media.live;
        long startPositionMs = media.positionMs;
        String mimeType = getMimeType(url);
        if (mimeType == null) {
            Log.i("CastSender", "Unsupported direct media URL");
            // For an unsupported URL, listeners are told, the cast is stopped with notification
            // and the current session is ended through sessionManager.b(true).
            this.onUnsupportedMedia.invoke();
            this.stop(true);
            if (this.castContext != null) {
                fy1.r();
                qk2 sessionManager = this.castContext.c;
                if (sessionManager != null) {
                    sessionManager.b(true);
                }
            }
            return;
        }
        fy1.r();
        client = session.j;
        if (client == null) {
            this.stop(true);
            return;
        }
        // Tracking state is reset before the new client is attached, so reads taken during the
        // load report the start position.
        this.mediaDuration = startPositionMs;
        this.currentPosition = startPositionMs;
        this.fallbackPosition = 0;
        this.started = false;
        this.onLoadStart.invoke();
        // The previous client's listeners are detached first, so an old client never keeps calling
        // into this sender.
        this.detachRemoteMedia();
        this.remoteMediaClient = client;
        client.q(this.statusListener);
        fy1.r();
        ConcurrentHashMap listeners = client.i;
        // Register for progress updates once per second
        if (!listeners.containsKey(this.progressUpdater)) {
            ConcurrentHashMap pollers = client.j;
            Long interval = 1000L;
            ll3 poller = (ll3) pollers.get(interval);
            // Pollers are shared per interval in client.j, so the one-second poller is created
            // only if no listener has registered that interval yet.
            if (poller == null) {
                poller = new ll3(client);
                pollers.put(interval, poller);
            }
            poller.a.add(this.progressUpdater);
            listeners.put(this.progressUpdater, poller);
            // When client.g() holds, any pending tick is removed before a new one is posted after
            // poller.b ms, so the task is never queued twice.
            if (client.g()) {
                ad2 pollerClient = poller.e;
                Handler handler = pollerClient.b;
                hq2 task = poller.c;
                handler.removeCallbacks(task);
                poller.d = true;
                long delay = poller.b;
                pollerClient.b.postDelayed(task, delay);
            }
        }
        kf1 metadata = new kf1(1);
        String title = media.title;
        kf1.a("com.google.android.gms.cast.metadata.TITLE");
        metadata.r.putString("com.google.android.gms.cast.metadata.TITLE", title);
        MediaInfo mediaInfo1 = new MediaInfo(
                url,
                isLiveStream ? 2 : 1,
                mimeType,
                metadata,
                -1L,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                -1L,
                null,
                null,
                null,
                null
        );
        mediaInfo = mediaInfo1;
        Boolean autoplay = true;
        if1 request1 = new if1(
                mediaInfo,
                null,
                autoplay,
                isLiveStream ? -1L : Math.max(startPositionMs, 0L),
                1.0,
                null,
                null,
                null,
                null,
                null,
                null,
                0L
        );
        request = request1;
        // loading is set and the id bumped just before sending, and RequestCallback receives that
        // id.
        this.loading = true;
        this.requestId++;
        int id = this.requestId;
        fy1.r();
        BasePendingResult pending;
        // When client.y() is false, the pending result from ad2.x() is used in place of a real
        // load request; the callback is attached in both branches.
        if (!client.y()) {
            pending = ad2.x();
        } else {
            pj3 loadRequest = new pj3(client, request, 1);
            ad2.A(loadRequest);
            pending = loadRequest;
        }
        pending.f(new RequestCallback(id, this));
    }

    /**
     * button.getClass() throws NullPointerException before the try block if button is null; any
     * failure inside the try is logged and yields false.
     */
    public final boolean connect(ig1 button) {
        Context activity = this.activity;
        button.getClass();
        try {
            fm context = fm.a(activity.getApplicationContext());
            qk2 sessionmanager = context.c;
            em.a(activity.getApplicationContext(), button);
            this.castContext = context;
            fy1.r();
            sessionmanager.a(this.sessionListener);
            fy1.r();
            om currentSession = sessionmanager.c();
            if (currentSession != null && currentSession.a()) {
                // A session that is already connected is picked up here, since the session
                // listener only sees later changes.
                queueLoad(currentSession);
            }
            return true;
        } catch (Exception e) {
            Log.w("CastSender", "Cast unavailable", e);
            return false;
        }
    }

    /**
     * Silently does nothing without a cast context or current session, and logs rather than
     * propagates any exception.
     */
    public final void setVolume(double volume) {
        qk2 sessionManager;
        om castSession;
        try {
            if (this.castContext == null) {
                return;
            }
            fy1.r();
            sessionManager = this.castContext.c;
            if (sessionManager == null || (castSession = sessionManager.c()) == null) {
                return;
            }
            double clamped = hg3.k(volume);
            castSession.e(clamped);
        } catch (Exception e) {
            Log.w("CastSender", "Volume change failed", e);
        }
    }

    /**
     * Applies the same URL rule that loadMedia uses to reject media.
     */
    public final boolean isSupportedUrl() {
        return getMimeType(((Media) this.mediaProvider.invoke()).url) != null;
    }

    /**
     * Returns null without a context or session, or on any exception, and 0.0 when the session
     * status is missing or its i() check fails.
     */
    public final Double getVolume() {
        qk2 sessionManager;
        om castSession;
        double volume;
        try {
            if (this.castContext == null) {
                return null;
            }
            fy1.r();
            sessionManager = this.castContext.c;
            if (sessionManager == null || (castSession = sessionManager.c()) == null) {
                return null;
            }
            fy1.r();
            sl3 mediaStatus = castSession.i;
            if (mediaStatus != null && mediaStatus.i()) {
                fy1.w("Not connected to device", mediaStatus.i());
                volume = mediaStatus.v;
            } else {
                volume = 0.0;
            }
            return volume;
        } catch (Exception exception) {
            return null;
        }
    }
}
