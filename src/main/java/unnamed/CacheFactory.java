/*
 * Builds one of two image caches on invoke, chosen by mode: mode 0 creates a new memory cache
 * sized from the device's heap class, and any other mode returns a disk cache kept in SharedState.
 * Both paths read the Android Context held by the ScreenshotHandler. The memory path builds a
 * fresh strong and weak cache pair on every call. The disk path creates its cache only when
 * SharedState holds none.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
    public final int mode;
    public final ScreenshotHandler context;

    public CacheFactory(ScreenshotHandler screenshotHandler, int i) {
        this.mode = i;
        this.context = screenshotHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        ScreenshotHandler screenshotHandler = this.context;
        switch (i) {
            case 0: {
                Context context = (Context) screenshotHandler.context;
                Bitmap.Config[] bitmapConfigs = CacheUtils.bitmapConfigs;
                // Share of the app's heap to use: 0.2 normally, 0.15 on low-RAM devices; a failing
                // system-service lookup keeps 0.2.
                double percent = 0.2;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        percent = 0.15;
                    }
                } catch (Exception unused) {
                }
                int maxSize = 0;
                WeakMemoryCache weakCache = new WeakMemoryCache(6, (char) 0);
                // percent is always 0.2 or 0.15 here, so the sizing branch always runs; 256 is the
                // heap class used if the lookup below throws.
                if (percent > 0.0) {
                    Bitmap.Config[] bitmapConfigs1 = CacheUtils.bitmapConfigs;
                    int memoryClass = 256;
                    try {
                        ActivityManager manager = (ActivityManager) context.getSystemService(ActivityManager.class);
                        // 0x100000 is the large-heap application flag
                        memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                                : manager.getMemoryClass();
                    } catch (Exception unused) {
                    }
                    // The heap class is in megabytes, so 0.2 and 256 give 0.2 × 256 × 1048576 =
                    // 53687091 bytes after truncation, and 0.15 gives 40265318.
                    maxSize = (int) (percent * memoryClass * 1024.0 * 1024.0);
                }
                // A non-positive size falls back to a PlayerContext built with 16; whichever
                // strong cache is chosen shares the same weak cache handed to MemoryCache.
                StrongMemoryCache strongCache = maxSize > 0 ? new VideoSink(maxSize, weakCache) : new PlayerContext(16, weakCache);
                return new MemoryCache(strongCache, weakCache);
            }
            default: {
                SharedState lock = SharedState.INSTANCE;
                Context context2 = (Context) screenshotHandler.context;
                DiskCache diskCache;
                // The check and the creation happen under one lock, so concurrent invocations
                // build a single disk cache and all return it.
                synchronized (lock) {
                    diskCache = SharedState.diskCache;
                    if (diskCache == null) {
                        DiskCacheBuilder builder = new DiskCacheBuilder();
                        Bitmap.Config[] bitmapConfigs = CacheUtils.bitmapConfigs;
                        File cacheDir = context2.getCacheDir();
                        // A null cache directory aborts with IllegalStateException before anything
                        // is stored, so a later call tries again.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // mkdirs makes sure the parent exists; the cache itself lives in its
                        // image_cache subdirectory.
                        cacheDir.mkdirs();
                        File directory = FileUtils.resolve(cacheDir, "image_cache");
                        String separator = PathUtil.DIRECTORY_SEPARATOR;
                        builder.directory = RequestBodies.toPath(directory);
                        diskCache = builder.build();
                        SharedState.diskCache = diskCache;
                    }
                }
                return diskCache;
            }
        }
    }
}
