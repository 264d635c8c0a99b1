/*
 * Receives media controller callbacks over Binder and passes the ones it understands to a
 * SessionCallback held by weak reference. onTransact checks the interface descriptor for each
 * transaction code, unmarshals the arguments and calls the callback's dispatch with a what code,
 * an object and an optional Bundle. Events, playback state, two int updates, a boolean update and
 * a no-argument notice are passed on. Several other codes are read from the parcel, reported
 * through UnhandledCall and answered with false.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements MediaControllerCallback {

    public final WeakReference callbackRef;

    public MediaControllerCallbackStub(SessionCallback callback) {
        // Registering the descriptor lets queryLocalInterface with it return this object within
        // the same process.
        this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        // Weak, so this stub does not keep the callback alive; once it is collected, every relay
        // is silently skipped.
        this.callbackRef = new WeakReference(callback);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat state) {
        SessionCallback callback = (SessionCallback)this.callbackRef.get();
        if (callback != null) {
            // Playback state goes out under what code 2, and transaction 3 takes this same path.
            callback.dispatch(2, state, (Bundle)null);
        }

    }

    /**
     * Each handled case first calls enforceInterface, which throws SecurityException on a
     * mismatched token. Nullable parcelables follow the leading-int convention: non-zero means an
     * object follows, zero means null. The reply parcel is written only for the descriptor query.
     */
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 1598968902 is the interface-descriptor query
        if (code != 1598968902) {
            SessionCallback callback;
            Bundle extras;
            PlaybackStateCompat state;
            boolean enabled;
            switch(code) {
                case 1:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Case 1 carries an event string and an optional Bundle, passed on as what
                    // code 1 with the Bundle as extras.
                    String event = data.readString();
                    if (data.readInt() != 0) {
                        extras = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    SessionCallback eventCallback = (SessionCallback)this.callbackRef.get();
                    if (eventCallback != null) {
                        eventCallback.dispatch(1, event, extras);
                    }

                    return true;
                case 2:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Case 2 is reported without reading any arguments.
                    UnhandledCall.report();
                    return false;
                case 3:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        state = (PlaybackStateCompat)PlaybackStateCompat.CREATOR.createFromParcel(data);
                    } else {
                        state = null;
                    }

                    // Routed through onPlaybackStateChanged, so it gets the same null-callback
                    // check.
                    this.onPlaybackStateChanged(state);
                    return true;
                case 4:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        // Cases 4 to 8 still unmarshal their payload before reporting, even though
                        // nothing is passed on.
                        MediaMetadataCompat.CREATOR.createFromParcel(data);
                    }

                    UnhandledCall.report();
                    return false;
                case 5:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR);
                    UnhandledCall.report();
                    return false;
                case 6:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    }

                    UnhandledCall.report();
                    return false;
                case 7:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        Bundle.CREATOR.createFromParcel(data);
                    }

                    UnhandledCall.report();
                    return false;
                case 8:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                    }

                    UnhandledCall.report();
                    return false;
                case 9:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // code is reused to hold the int argument, passed on as what code 9; case 12
                    // does the same with code 12.
                    code = data.readInt();
                    callback = (SessionCallback)this.callbackRef.get();
                    if (callback != null) {
                        callback.dispatch(9, code, (Bundle)null);
                    }

                    return true;
                case 10:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // The int is read and dropped, and the call still counts as handled.
                    data.readInt();
                    return true;
                case 11:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Any non-zero int means true.
                    if (data.readInt() != 0) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    callback = (SessionCallback)this.callbackRef.get();
                    if (callback != null) {
                        callback.dispatch(11, enabled, (Bundle)null);
                    }

                    return true;
                case 12:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    code = data.readInt();
                    callback = (SessionCallback)this.callbackRef.get();
                    if (callback != null) {
                        callback.dispatch(12, code, (Bundle)null);
                    }

                    return true;
                case 13:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    callback = (SessionCallback)this.callbackRef.get();
                    if (callback != null) {
                        // Has no payload, so it is dispatched with a null object and null extras.
                        callback.dispatch(13, (Object)null, (Bundle)null);
                    }

                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which serves its own system
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        } else {
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }
    }
}
