/*
 * The methods read the same three fields in different ways. drainCallbacks and enqueueCallback
 * treat handlerThreadA as a lock, handlerThreadB as a queue of TaskCallbacks and secureDecoder as
 * a drain-in-progress flag. createAdapter reads both fields as HandlerThread suppliers and
 * secureDecoder as a choice of callback style, then creates and configures a MediaCodec.
 * updateBounds reads them as a 4x4 matrix and a bounds array.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayDeque;

public final class CodecAdapterFactory implements AdapterSource {
    public Object handlerThreadA;
    public Object handlerThreadB;
    public boolean secureDecoder;

    public void drainCallbacks(Receiver receiver) {
        synchronized (this.handlerThreadA) {
            // Returns when nothing was ever queued or another caller is already draining; that
            // caller's loop picks up new entries.
            if (((ArrayDeque) this.handlerThreadB) == null || this.secureDecoder) {
                return;
            }
            this.secureDecoder = true;
        }
        // Callbacks run outside the lock; the flag keeps a second drain from starting meanwhile.
        while (true) {
            TaskCallback taskCallback;
            synchronized (this.handlerThreadA) {
                taskCallback = (TaskCallback) ((ArrayDeque) this.handlerThreadB).poll();
                if (taskCallback == null) {
                    // The flag is cleared only after the queue is seen empty under the lock, so
                    // callbacks queued during dispatch run in this same loop.
                    this.secureDecoder = false;
                    return;
                }
            }
            taskCallback.dispatch(receiver);
        }
    }

    public void enqueueCallback(TaskCallback taskCallback) {
        synchronized (this.handlerThreadA) {
            ArrayDeque arrayDeque = (ArrayDeque) this.handlerThreadB;
            if (arrayDeque == null) {
                // The queue is created on the first enqueue, and ArrayDeque rejects null, so a
                // null callback throws here.
                arrayDeque = new ArrayDeque();
                this.handlerThreadB = arrayDeque;
            }
            arrayDeque.add(taskCallback);
        }
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration httpRequest) throws IOException {
        String str = ((DecoderInfo) httpRequest.codecInfo).name;
        PlatformCodecAdapter codecAdapter = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + str);
            mediaCodec = MediaCodec.createByCodecName(str);
            CodecCallbacks codecCallbacks;
            int i;
            // Flags start at 4 on the ApiCallbacks path and at 0 otherwise. With flag 8 added
            // below, a secure decoder on API 36 with no surface and detached-surface support
            // configures with 12.
            if (this.secureDecoder && Build.VERSION.SDK_INT >= 36) {
                codecCallbacks = new ApiCallbacks(22, mediaCodec);
                i = 4;
            } else {
                codecCallbacks = new ThreadCallbacks(mediaCodec, (HandlerThread) ((LayoutManagerCandidate) this.handlerThreadB).get());
                i = 0;
            }
            codecAdapter = new PlatformCodecAdapter(mediaCodec, (HandlerThread) ((LayoutManagerCandidate) this.handlerThreadA).get(), codecCallbacks, (CodecController) httpRequest.controller);
            Trace.endSection();
            Surface surface = (Surface) httpRequest.surface;
            if (surface == null && ((DecoderInfo) httpRequest.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                i |= 8;
            }
            codecAdapter.configure((MediaFormat) httpRequest.mediaFormat, surface, (MediaCrypto) httpRequest.mediaCrypto, i);
            return codecAdapter;
        } catch (Exception e) {
            // Once the adapter exists, it is released in place of the bare codec.
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }

    public void updateBounds(double d, double d2) {
        double[] dArr = (double[]) this.handlerThreadA;
        double d3 = 1.0d;
        if (!this.secureDecoder) {
            // The point (d, d2) is multiplied as (d, d2, 0, 1) by a column-major matrix and,
            // unless secureDecoder is set, divided by the resulting w. The identity matrix maps
            // (2, 3) to x = 2, y = 3.
            d3 = 1.0d / (((dArr[3] * d) + (dArr[7] * d2)) + dArr[15]);
        }
        double[] dArr2 = (double[]) this.handlerThreadB;
        double d4 = (((dArr[0] * d) + (dArr[4] * d2)) + dArr[12]) * d3;
        // Bounds are laid out as {minX, maxX, minY, maxY}; because of the else-if, a value that
        // lowers a minimum is not also tested against the maximum.
        if (d4 < dArr2[0]) {
            dArr2[0] = d4;
        } else if (d4 > dArr2[1]) {
            dArr2[1] = d4;
        }
        double d5 = (((dArr[1] * d) + (dArr[5] * d2)) + dArr[13]) * d3;
        if (d5 < dArr2[2]) {
            dArr2[2] = d5;
        } else if (d5 > dArr2[3]) {
            dArr2[3] = d5;
        }
    }
}
