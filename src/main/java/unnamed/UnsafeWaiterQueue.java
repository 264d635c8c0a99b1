/*
 * Implements a future's atomic field operations with sun.misc.Unsafe. The static block obtains an
 * Unsafe instance and the memory offsets of AtomicFuture's waiter head, listener head and value
 * fields, and of WaiterNode's thread and next fields. Every method then reads or writes those
 * fields by offset. The compare-and-swap helpers report whether the field went from expect to
 * update. The clear methods use those helpers to replace a list head with a tombstone, and they
 * hand the old list back to the caller.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeWaiterQueue extends FutureAtomics {
    public static final long headOffset;
    public static final long listenersOffset;
    public static final long nextOffset;
    public static final long threadOffset;
    public static final long valueOffset;
    public static final Unsafe UNSAFE;

    static {
        // Unsafe.getUnsafe throws SecurityException when called from code outside the boot class
        // path, so the fallback obtains the instance through a privileged action. The throw after
        // fail means this branch never falls through with unsafe unassigned.
        Unsafe unsafe;
        try {
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(UnsafeLoader.ACTION);
            } catch (PrivilegedActionException e2) {
                Failures.fail("Could not initialize intrinsics", e2.getCause());
                throw null;
            }
        }
        try {
            // The offsets are looked up by the field names s, r and q on AtomicFuture and a and b
            // on WaiterNode. Renaming any of those fields makes class initialization fail with
            // NoSuchFieldException.
            headOffset = unsafe.objectFieldOffset(AtomicFuture.class.getDeclaredField("s"));
            listenersOffset = unsafe.objectFieldOffset(AtomicFuture.class.getDeclaredField("r"));
            valueOffset = unsafe.objectFieldOffset(AtomicFuture.class.getDeclaredField("q"));
            threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e) {
            Errors.propagate(e);
            throw null;
        }
    }

    /**
     * This is a plain put without volatile semantics. Other threads are only guaranteed to see it
     * after a later synchronizing action, such as a compare-and-swap.
     */
    @Override
    public final void setWaiterThread(WaiterNode waiter, Thread thread) {
        UNSAFE.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        UNSAFE.putObject(waiter, nextOffset, next);
    }

    @Override
    public final boolean casWaiters(AtomicFuture future, WaiterNode expect, WaiterNode update) {
        // Retry while the swap fails but the field still holds the expected value.
        while (!UNSAFE.compareAndSwapObject(future, headOffset, expect, update)) {
            if (UNSAFE.getObject(future, headOffset) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casListeners(AtomicFuture future, ListenerNode expect, ListenerNode update) {
        // Uses the same retry rule as casWaiters, applied to the listener head instead of the
        // waiter head.
        while (!UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update)) {
            if (UNSAFE.getObject(future, listenersOffset) != expect) {
                return false;
            }
        }
        return true;
    }

    /**
     * Swaps in the tombstone and returns the list that was there before. Only one swap can succeed
     * from a given head, so each list is handed out once. If the tombstone is already present, it
     * is returned as is. Example: a head W1 returns W1 and leaves TOMBSTONE in the field.
     */
    @Override
    public final WaiterNode clearWaiters(AtomicFuture future) {
        WaiterNode head;
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        do {
            // The field is read directly. The value only serves as the expected value for the
            // swap, so a stale read just costs one more loop.
            head = future.s;
            if (head == tombstone) {
                return head;
            }
        } while (!casWaiters(future, head, tombstone));
        return head;
    }

    @Override
    public final ListenerNode clearListeners(AtomicFuture future) {
        ListenerNode head;
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        do {
            head = future.r;
            if (head == tombstone) {
                return head;
            }
        } while (!casListeners(future, head, tombstone));
        return head;
    }

    /**
     * Compares by identity, so expect must be the exact object currently stored. A failed swap is
     * retried only while the field still holds that object.
     */
    @Override
    public final boolean casValue(AtomicFuture future, Object expect, Object update) {
        while (!UNSAFE.compareAndSwapObject(future, valueOffset, expect, update)) {
            if (UNSAFE.getObject(future, valueOffset) != expect) {
                return false;
            }
        }
        return true;
    }
}
