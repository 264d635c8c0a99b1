package unnamed;

import android.util.LongSparseArray;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.PriorityQueue;

/**
 * Small holders merged into one class; kind tells which one it is.
 * 1: the format slot a sample stream fills (format); also the encoder of in-band event messages
 * into sample bytes (getBytes).
 * 26: the pointer events kept by id until the engine asks for them (events, oldest ids in order);
 * instance is the shared one.
 * 20: the end of a cast-dialog row's leave animation (run()): the row stops animating and the
 * list is redrawn.
 * A name alone: the store of a named lock.
 * state is the share request a share result belongs to.
 */
public final class EventCacheHolder implements Runnable {
    public static EventCacheHolder instance;

    public final int kind;
    public final String name;
    public final xg1 dialog;
    public final gi1 key;
    public final boolean flag;
    public Object format;
    public Object state;
    public final LongSparseArray events;
    public final PriorityQueue order;

    public EventCacheHolder(int kind) {
        this.kind = kind;
        this.name = null;
        this.dialog = null;
        this.key = null;
        this.flag = false;
        this.events = kind == 26 ? new LongSparseArray() : null;
        this.order = kind == 26 ? new PriorityQueue() : null;
    }

    public EventCacheHolder(String name) {
        this.kind = 0;
        this.name = name;
        this.dialog = null;
        this.key = null;
        this.flag = false;
        this.events = null;
        this.order = null;
    }

    public EventCacheHolder(xg1 dialog, gi1 key, int kind, boolean flag) {
        this.kind = kind;
        this.name = null;
        this.dialog = dialog;
        this.key = key;
        this.flag = flag;
        this.events = null;
        this.order = null;
    }

    /**
     * The event message as an emsg sample: scheme id and value as null-terminated UTF-8 strings, then
     * the duration in ms and the id as big-endian longs, then the message data.
     */
    public final byte[] getBytes(ChunkInfo message) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream(512);
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        try {
            out.write(message.schemeIdUri.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            out.writeByte(0);
            out.write((message.value != null ? message.value : "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            out.writeByte(0);
            out.writeLong(message.durationMs);
            out.writeLong(message.id);
            out.write(message.messageData);
            out.flush();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public final void run() {
        if (this.kind != 20) {
            return;
        }
        this.dialog.Z.remove(this.key);
        ListAdapter adapter = this.dialog.V;
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
