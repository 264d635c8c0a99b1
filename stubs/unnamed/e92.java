// Stands in for the image loader the app was built with: a small working loader. It shows the
// placeholder at once, fetches the image off the main thread (http(s) through HttpURLConnection,
// content/file/resource uris through the ContentResolver), decodes it scaled down to the target
// size, applies the request's transformations (each a Function1 from Bitmap to Bitmap), keeps it in
// a memory cache and shows it, or the error drawable, in the target view. A view shows only the
// result of the last request made for it.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public final class e92 {
    public final Context context;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final LruCache memoryCache;
    public final WeakHashMap current;

    public e92(Context context) {
        this.context = context;
        this.executor = Executors.newFixedThreadPool(2);
        this.mainHandler = new Handler(Looper.getMainLooper());
        int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        this.memoryCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        this.current = new WeakHashMap();
    }

    /** Runs a request again (a view's request delegate does so when the view is attached again). */
    public final void enqueue(p01 request) {
        a(request);
    }

    /** Runs the request built by p01.a(). */
    public final void a(p01 request) {
        ImageView view = request.target;
        if (view != null) {
            synchronized (this.current) {
                this.current.put(view, request);
            }
            show(view, request.m, request.a);
        }
        Object data = request.e;
        if (data == null) {
            finish(request, null);
            return;
        }
        int width = 0;
        int height = 0;
        if (request.o != null) {
            width = no2.pixels(request.o.size.width);
            height = no2.pixels(request.o.size.height);
        } else if (view != null) {
            width = view.getWidth();
            height = view.getHeight();
        }
        List transformations = request.h_2;
        String key = data + "|" + width + "x" + height + (transformations == null ? "" : "|" + transformations);
        Bitmap cached = (Bitmap) this.memoryCache.get(key);
        if (cached != null) {
            finish(request, cached);
            return;
        }
        final int targetWidth = width;
        final int targetHeight = height;
        this.executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(read(data), targetWidth, targetHeight);
                if (bitmap != null && transformations != null) {
                    for (Object transformation : transformations) {
                        if (transformation instanceof Function1) {
                            bitmap = (Bitmap) ((Function1) transformation).invoke(bitmap);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.w("ImageLoader", "Failed to load " + data + ": " + e);
            }
            Bitmap result = bitmap;
            if (result != null) {
                this.memoryCache.put(key, result);
            }
            this.mainHandler.post(() -> finish(request, result));
        });
    }

    /** Drops the request pending for view, so a late result does not reach it. */
    public final void cancel(ImageView view) {
        synchronized (this.current) {
            this.current.remove(view);
        }
    }

    public final void finish(p01 request, Bitmap bitmap) {
        ImageView view = request.target;
        if (view == null) {
            return;
        }
        synchronized (this.current) {
            if (this.current.get(view) != request) {
                return;
            }
            this.current.remove(view);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            show(view, request.n, request.b);
        }
    }

    public static void show(ImageView view, Drawable drawable, Integer resId) {
        if (drawable != null) {
            view.setImageDrawable(drawable);
        } else if (resId != null && resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    public final byte[] read(Object data) throws IOException {
        Uri uri = data instanceof Uri ? (Uri) data : Uri.parse(data.toString());
        String scheme = uri.getScheme();
        InputStream input;
        HttpURLConnection connection = null;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            input = connection.getInputStream();
        } else {
            input = this.context.getContentResolver().openInputStream(uri);
            if (input == null) {
                throw new IOException("Cannot open " + uri);
            }
        }
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return output.toByteArray();
        } finally {
            input.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Decodes bytes, halving the size while both sides stay at least the target size. */
    public static Bitmap decode(byte[] bytes, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
