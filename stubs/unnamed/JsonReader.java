// Stands in for the JSON library's streaming reader, handing on to android.util.JsonReader. peek()
// gives the token as its position in the library's token order counted from 1 (1 begin array ...
// 9 null, 10 end of document). Reading errors come out unchecked, as UncheckedIOException, and
// getPath() tells where the reader stands ("$.items[2].name").
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * Unlike the library's reader, which keeps its own path, getPath here is rebuilt from path, and
 * only these wrapper methods update path, so reading through in directly leaves it stale. It also
 * does less: there is no nextInt, nextDouble or lenient setting. close, like every read, throws
 * UncheckedIOException instead of declaring IOException.
 */
public class JsonReader implements Closeable {
    public final android.util.JsonReader in;
    // One entry per open array (Integer: index of the next element) or object (String: last name).
    public final ArrayList<Object> path = new ArrayList<>();

    public JsonReader(Reader reader) {
        this.in = new android.util.JsonReader(reader);
    }

    public final int peek() {
        try {
            return this.in.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final int peekToken() {
        return peek();
    }

    public final boolean hasNext() {
        try {
            return this.in.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void beginArray() {
        try {
            this.in.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.path.add(0);
    }

    public final void endArray() {
        try {
            this.in.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.path.remove(this.path.size() - 1);
        valueRead();
    }

    public final void beginObject() {
        try {
            this.in.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.path.add("");
    }

    public final void endObject() {
        try {
            this.in.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.path.remove(this.path.size() - 1);
        valueRead();
    }

    public final String nextName() {
        try {
            String name = this.in.nextName();
            this.path.set(this.path.size() - 1, name);
            return name;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final String nextString() {
        try {
            String value = this.in.nextString();
            valueRead();
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final boolean nextBoolean() {
        try {
            boolean value = this.in.nextBoolean();
            valueRead();
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final long nextLong() {
        try {
            long value = this.in.nextLong();
            valueRead();
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void nextNull() {
        try {
            this.in.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        valueRead();
    }

    public final void skipValue() {
        try {
            this.in.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        valueRead();
    }

    public final String getPath() {
        StringBuilder sb = new StringBuilder("$");
        for (Object step : this.path) {
            if (step instanceof Integer) {
                sb.append('[').append(step).append(']');
            } else {
                sb.append('.').append(step);
            }
        }
        return sb.toString();
    }

    @Override
    public final void close() {
        try {
            this.in.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void valueRead() {
        int top = this.path.size() - 1;
        if (top >= 0 && this.path.get(top) instanceof Integer) {
            this.path.set(top, (Integer) this.path.get(top) + 1);
        }
    }
}
