/*
 * Packs one pointer of an Android MotionEvent into a ByteBuffer as a fixed sequence of long and
 * double fields. packPointerEvent maps the point through the caller's matrix and derives a kind
 * code and button bits from the tool type. It can also copy the event into a shared cache under a
 * fresh id, then writes the fields in order. pointerPositions carries state across calls: a
 * buttonless mouse pointer seen with change code 4 is recorded. Later events for that pointer are
 * then written as pan updates, with deltas from the recorded point, until change code 6 or 0
 * removes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.PriorityQueue;

public final class PointerDataPacker {
    public static final Matrix scratchMatrix = new Matrix();
    public int cachedScrollFactor;
    /**
     * Keys are the combined pointer id and tool bits built in packPointerEvent; values are the
     * mapped start point of a tracked pan.
     */
    public final HashMap pointerPositions = new HashMap();
    public final io.flutter.embedding.engine.renderer.e renderer;
    public final EventCacheHolder eventCache;
    public final boolean useEventCache;

    /**
     * EventCacheHolder.instance is created on the first construction and then shared by every
     * packer, so cached events from all packers land in one store.
     */
    public PointerDataPacker(io.flutter.embedding.engine.renderer.e renderer, boolean useEventCache) {
        this.renderer = renderer;
        EventCacheHolder cached = EventCacheHolder.instance;
        if (cached == null) {
            cached = new EventCacheHolder(26);
            EventCacheHolder.instance = cached;
        }
        eventCache = cached;
        this.useEventCache = useEventCache;
    }

    /**
     * Maps an input code to a kind code: 0 and 5 give 4, 1 and 6 give 6, 2 gives 5, 3 gives 0, and
     * 7 and 8 give 3. Any other code gives -1.
     */
    public static int mapDeviceKind(int toolType) {
        if (toolType != 0) {
            if (toolType == 1) return 6;
            if (toolType == 5) return 4;
            if (toolType == 6) return 6;
            if (toolType == 2) return 5;
            if (toolType == 7) return 3;
            if (toolType == 3) return 0;
            if (toolType == 8) return 3;
            return -1;
        }
        return 4;
    }

    /**
     * The fields are positional, so adding, removing or reordering a put shifts every later field.
     * A change code of -1 writes nothing.
     */
    public final void packPointerEvent(MotionEvent event, int pointerIndex, int actionMasked, int renderSurfaceType, Matrix transformMatrix, ByteBuffer packet, Context context) {
        int eventType2 = actionMasked;
        if (eventType2 == -1) return;

        int pointerId = event.getPointerId(pointerIndex);
        // Puts the tool type into the low three bits: pointer 2 with a mouse (tool type 3) gives
        // (2 << 3) | 3 = 19.
        int pointerId2 = (pointerId << 3) | (event.getToolType(pointerIndex) & 7);
        int toolType = event.getToolType(pointerIndex);
        // Kind code from the tool type: finger gives 0, mouse 1, stylus 2 and eraser 3; any other
        // tool keeps 5.
        int signalKind = 5;
        if (toolType != 1) {
            if (toolType == 2) {
                signalKind = 2;
            } else if (toolType != 3) {
                if (toolType == 4) signalKind = 3;
            } else {
                signalKind = 1;
            }
        } else {
            signalKind = 0;
        }

        float[] src = {event.getX(pointerIndex), event.getY(pointerIndex)};
        // mapPoints rewrites src in place, so from here on src holds transformed coordinates.
        transformMatrix.mapPoints(src);

        HashMap hashMap = this.pointerPositions;
        long buttons = 0;
        // Mouse buttons take the low five bits of the button state, and stylus buttons take bits 4
        // to 7 shifted down. Other kinds report no buttons.
        if (signalKind != 1) {
            if (signalKind == 2) buttons = (event.getButtonState() >> 4) & 15;
            else buttons = 0;
        } else {
            buttons = event.getButtonState() & 31;
            if (buttons == 0) {
                // 8194 is InputDevice.SOURCE_MOUSE. A buttonless mouse pointer arriving with
                // change code 4 starts a pan by storing its mapped position.
                if (event.getSource() == 8194 && actionMasked == 4) {
                    hashMap.put(pointerId2, src);
                }
            }
        }

        boolean containsKey = hashMap.containsKey(pointerId2);

        // Pointers tracked as pan gestures report their own change kind.
        int trackpadChange;
        if (containsKey) {
            // Within a tracked pan, code 4 becomes 7, code 5 becomes 8, and 6 or 0 become 9. Any
            // other code drops the event with nothing written.
            if (actionMasked == 4) {
                trackpadChange = 7;
            } else if (actionMasked == 5) {
                trackpadChange = 8;
            } else if (actionMasked != 6 && actionMasked != 0) {
                trackpadChange = -1;
            } else {
                trackpadChange = 9;
            }
            if (trackpadChange == -1) return;
        } else {
            trackpadChange = -1;
        }

        long eventId = 0;
        // Stores a copy of the event, owned by the cache, under a new id. The id is the packet's
        // first field, or 0 when caching is off.
        if (useEventCache) {
            long id = IdCounter.counter.incrementAndGet();
            MotionEvent copy = MotionEvent.obtain(event);
            ((LongSparseArray) eventCache.events).put(id, copy);
            ((PriorityQueue) eventCache.order).add(id);
            eventId = id;
        }

        boolean isDiscrete = false;

        int actionMasked2 = event.getActionMasked();
        // 8 is MotionEvent.ACTION_SCROLL; only scroll events get nonzero scroll deltas below.
        if (actionMasked2 == 8) {
            isDiscrete = true;
        }

        long eventTime = event.getEventTime();
        // Event time is in milliseconds, so 1500 ms becomes 1,500,000 microseconds.
        long timestampMicros = eventTime * 1000L;

        packet.putLong(eventId);
        packet.putLong(timestampMicros);
        // Tracked pans write their pan change code and a fixed kind of 4, replacing the caller's
        // code and the tool-derived kind.
        if (containsKey) {
            packet.putLong(trackpadChange);
            packet.putLong(4L);
        } else {
            packet.putLong(actionMasked);
            packet.putLong(signalKind);
        }

        packet.putLong(isDiscrete ? 1L : 0L);
        packet.putLong(pointerId2);
        packet.putLong(0L);

        // Pan events keep reporting the recorded start point as their position; the movement goes
        // into the delta fields further down.
        if (containsKey) {
            float[] pos = (float[]) hashMap.get(pointerId2);
            packet.putDouble(pos[0]);
            packet.putDouble(pos[1]);
        } else {
            packet.putDouble(src[0]);
            packet.putDouble(src[1]);
        }
        packet.putDouble(0.0);
        packet.putDouble(0.0);
        packet.putLong(buttons);
        packet.putLong(0L);
        packet.putLong(0L);
        packet.putDouble(event.getPressure(pointerIndex));

        double axisRange = 0.0;
        double range = 1.0;
        InputDevice.MotionRange range2;
        // Axis 2 is AXIS_PRESSURE; its range comes from the device and defaults to 0 to 1 when the
        // device or the range is missing.
        if (event.getDevice() != null && (range2 = event.getDevice().getMotionRange(2)) != null) {
            axisRange = range2.getMin();
            range = range2.getMax();
        }
        packet.putDouble(axisRange);
        packet.putDouble(range);

        // For styluses, axis 24 is AXIS_DISTANCE and axis 25 below is AXIS_TILT; other kinds write
        // zeros in those slots.
        if (signalKind == 2) {
            packet.putDouble(event.getAxisValue(24, pointerIndex));
            packet.putDouble(0.0);
        } else {
            packet.putDouble(0.0);
            packet.putDouble(0.0);
        }

        packet.putDouble(event.getSize(pointerIndex));
        packet.putDouble(event.getToolMajor(pointerIndex));
        packet.putDouble(event.getToolMinor(pointerIndex));

        packet.putDouble(0.0);
        packet.putDouble(0.0);

        // Axis 8 is AXIS_ORIENTATION, written for every kind.
        packet.putDouble(event.getAxisValue(8, pointerIndex));
        if (signalKind == 2) {
            packet.putDouble(event.getAxisValue(25, pointerIndex));
        } else {
            packet.putDouble(0.0);
        }

        packet.putLong(renderSurfaceType);
        // Scroll axes are negated and scaled to pixels: a vertical value of 1.0 with a factor of
        // 64 gives scrollY -64. API 26 and up use ViewConfiguration's scaled factors, older levels
        // use the theme-derived factor, and a null context uses 48.
        if (isDiscrete) {
            double horizontalFactor;
            double verticalFactor;
            if (context != null) {
                int sdk = Build.VERSION.SDK_INT;
                horizontalFactor = sdk >= 26
                        ? ViewConfiguration.get(context).getScaledHorizontalScrollFactor()
                        : getScrollFactor(context);
                verticalFactor = sdk >= 26
                        ? ViewConfiguration.get(context).getScaledVerticalScrollFactor()
                        : getScrollFactor(context);
            } else {
                horizontalFactor = 48.0;
                verticalFactor = 48.0;
            }
            double scrollX = horizontalFactor * -event.getAxisValue(10, pointerIndex);
            double scrollY = verticalFactor * -event.getAxisValue(9, pointerIndex);
            packet.putDouble(scrollX);
            packet.putDouble(scrollY);
        } else {
            packet.putDouble(0.0);
            packet.putDouble(0.0);
        }

        // The pan delta is the current point minus the recorded start: start (100, 200) and
        // current (130, 180) give (30, -20).
        if (containsKey) {
            float[] floatArr3 = (float[]) hashMap.get(pointerId2);
            packet.putDouble(src[0] - floatArr3[0]);
            packet.putDouble(src[1] - floatArr3[1]);
        } else {
            packet.putDouble(0.0);
            packet.putDouble(0.0);
        }

        packet.putDouble(0.0);
        packet.putDouble(0.0);

        packet.putDouble(1.0);
        packet.putDouble(0.0);

        packet.putLong(0L);

        // The entry is removed only after the deltas are written, so the final pan event still
        // reports its movement.
        if (containsKey && trackpadChange == 9) {
            hashMap.remove(pointerId2);
        }
    }

    /**
     * Returns the theme's listPreferredItemHeight in pixels, cached after the first success; 0 in
     * the cache means not yet computed. If the attribute does not resolve, 48 is returned without
     * caching, so the lookup repeats on the next call.
     */
    public final int getScrollFactor(Context context) {
        int factor2 = this.cachedScrollFactor;
        if (factor2 == 0) {
            TypedValue typedValue = new TypedValue();
            boolean resolved = context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true);
            if (!resolved) {
                return 48;
            }
            return cachedScrollFactor = (int) typedValue.getDimension(context.getResources().getDisplayMetrics());
        }
        return factor2;
    }
}
