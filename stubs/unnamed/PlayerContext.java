// Stands in for several small library objects that the code names PlayerContext, told apart by kind.
// Kind 0 is the Flutter engine's messenger (BinaryMessenger): it keeps the native handler and the
// Dart-side handler of each channel and delivers method calls between them as objects, so a test or
// the start command can speak for the Dart side. The other kinds are media-engine pieces: 26 the
// extractors factory, 1 a factory wrapping another (target), 8 the cast session listener; they keep
// the fields the engine reads. Kind 16 is the image loader's empty strong memory cache (target: its
// weak cache), which keeps nothing. Kind 18 is a scheduled future's completer (PriorityTask): the
// value or the failure it was completed with, first one only.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PlayerContext implements ChannelMessenger, StrongMemoryCache {
    public static final Object LOCK = new Object();
    public static Boolean cachedDvSupport;

    public final int kind;
    public final Object target;
    public Object player;
    public Object activeContext;
    public PositionTracker tracker;
    public boolean completed;
    public Object value;
    public Throwable failure;
    public final Map<String, MethodCallHandler> handlers = new HashMap<>();
    public final Map<String, MethodCallHandler> dartHandlers = new HashMap<>();
    /** Set by the start command: told of each message sent to the Dart side (channel, call) before it is delivered. */
    public static java.util.function.BiConsumer<String, MethodCall> sentToDart;

    public PlayerContext(int kind) {
        this(kind, null);
    }

    public PlayerContext(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void setMethodCallHandler(String channel, MethodCallHandler handler) {
        synchronized (this.handlers) {
            if (handler == null) {
                this.handlers.remove(channel);
            } else {
                this.handlers.put(channel, handler);
            }
        }
    }

    /** Sets, or with null removes, the handler that answers for the Dart side of a channel. */
    public final void setDartHandler(String channel, MethodCallHandler handler) {
        synchronized (this.dartHandlers) {
            if (handler == null) {
                this.dartHandlers.remove(channel);
            } else {
                this.dartHandlers.put(channel, handler);
            }
        }
    }

    @Override
    public final void send(String channel, MethodCall call, MethodChannelResult2 reply) {
        if (sentToDart != null) {
            sentToDart.accept(channel, call);
        }
        MethodCallHandler handler;
        synchronized (this.dartHandlers) {
            handler = this.dartHandlers.get(channel);
        }
        deliver(handler, call, reply);
    }

    /** A call from the Dart side to the native handler of a channel; the reply comes back to reply. */
    public final void invokeMethod(String channel, String method, Object arguments, MethodChannelResult2 reply) {
        MethodCallHandler handler;
        synchronized (this.handlers) {
            handler = this.handlers.get(channel);
        }
        deliver(handler, new MethodCall(method, arguments), reply);
    }

    // As in the embedding, a channel without a handler answers notImplemented, and an exception
    // thrown by a handler is answered as the error "error".
    private static void deliver(MethodCallHandler handler, MethodCall call, MethodChannelResult2 reply) {
        ResultWrapper result = new ResultWrapper(reply != null ? reply : new ReplyHandler(1));
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    /**
     * As the window library's consumer adapter: registers callback with the extension component for
     * the layout infos of activity that are of type; the subscription's unsubscribe removes it again.
     */
    public final Subscription createSubscription(androidx.window.extensions.layout.WindowLayoutComponent component, kotlin.reflect.KClass type, android.app.Activity activity, kotlin.jvm.functions.Function1 callback) {
        Class javaType = kotlin.jvm.JvmClassMappingKt.getJavaClass(type);
        java.util.function.Consumer consumer = value -> {
            if (javaType.isInstance(value)) {
                callback.invoke(value);
            }
        };
        component.addWindowLayoutInfoListener(activity, consumer);
        return new Subscription(component, consumer, (owner, registered) -> {
            ((androidx.window.extensions.layout.WindowLayoutComponent) owner).removeWindowLayoutInfoListener((java.util.function.Consumer) registered);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** As a completer: completes with value, unless already completed. */
    public final synchronized void set(Object value) {
        if (!this.completed) {
            this.completed = true;
            this.value = value;
        }
    }

    /** As a completer: completes with failure, unless already completed. */
    public final synchronized void setException(Throwable failure) {
        if (!this.completed) {
            this.completed = true;
            this.failure = failure;
        }
    }
}
