/*
 * Returns one value chosen by kind from invoke: fixed constants, TypedFactory instances,
 * SQLiteDatabase Method objects found by reflection, the boot-relative clock, a thrown exception,
 * or a channel bridge for a registered engine. Reflective cases return null on any failure instead
 * of throwing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.SystemClock;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.lang.reflect.Method;

public final class SwitchProvider implements ValueFactory, StopCondition {
    /**
     * Selects the invoke branch; values outside 0 to 20 fall through to the engine-registry
     * default.
     */
    public final int kind;

    public SwitchProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.ValueFactory
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoResult.INSTANCE;
            case 1:
                return new TypedFactory(1);
            case 2:
                return new TypedFactory(1);
            case 3:
                try {
                    // Looked up with getDeclaredMethod and made accessible; any Throwable yields
                    // null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 4:
                try {
                    // Takes the Method held by ReflectionCache.lookup, then finds
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // its return type. A null method or a failed lookup returns null.
                    Method method = (Method) ReflectionCache.lookup.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            case 5:
                return new EngineClient(new DefaultEngine());
            case 6:
                return new TypedFactory(5);
            case 7:
                return new TypedFactory(5);
            case 8:
                return NoResult.INSTANCE;
            case 9:
                return NoResult.INSTANCE;
            case 10: {
                int initMarker = NativePlayerActivity.INIT_MARKER;
                // Milliseconds since boot, including sleep, boxed as Long.
                return Long.valueOf(SystemClock.elapsedRealtime());
            }
            case 11:
                return Boolean.FALSE;
            case 12:
                return 33554432;
            case 13:
                return new TypedFactory(3);
            case 14:
                return new TypedFactory(2);
            case 15:
                return Boolean.TRUE;
            case 16:
                return new TypedFactory(4);
            case 17:
                return new TypedFactory(6);
            case 18:
                return new DefaultPolicy();
            case 19:
                // This kind always throws instead of returning.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 20:
                return new TypedFactory(7);
            case 21:
                return new TypedFactory(7);
            default: {
                // Lazily create the shared registry on first use.
                EngineRegistry registry = EngineRegistry.instance;
                if (registry == null) {
                    registry = new EngineRegistry(0);
                    EngineRegistry.instance = registry;
                }
                // Returns null until an engine is registered under the fixed key; otherwise it
                // wraps that engine's binary messenger with the named channel.
                CachedEngine engine = (CachedEngine) registry.engines.get("dorromex_engine");
                return engine != null ? new MessageChannelBridge((PlayerContext) engine.dartExecutor.binaryMessenger, "dorromex/zapping_overlay") : null;
            }
        }
    }

    /**
     * The extra argument is ignored; only kind is stored.
     */
    public SwitchProvider(int i, Object obj) {
        this.kind = i;
    }
}
