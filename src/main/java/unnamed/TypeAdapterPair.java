/*
 * Holds two JSON adapters in one class; the constructor that ran decides which one applies. Kind 0
 * reads and writes a collection element by element, using an element adapter and a ValueProvider
 * that makes new collections. Kind 1 hands work to a BoundAdapter's delegate and checks that each
 * value it reads is an instance of a given Class. The fields type and factory hold different types
 * depending on the kind, so the casts in read and write only hold when kind matches the
 * constructor that set them.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;

public final class TypeAdapterPair extends TypeAdapter {
    public final int kind;
    public final Object type;
    public final Object factory;

    /**
     * This constructor sets up the collection kind 0.
     */
    public TypeAdapterPair(ElementTypeHolder elementTypeHolder, ValueProvider valueProvider) {
        this.kind = 0;
        this.type = elementTypeHolder;
        this.factory = valueProvider;
    }

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, DecodeException {
        int i = this.kind;
        Object obj = this.factory;
        Object obj2 = this.type;
        switch (i) {
            case 0:
                Collection result;
                // 9: the next token is a JSON null
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    result = null;
                } else {
                    // Each JSON array gets a fresh collection from the provider, and elements are
                    // read with the element adapter until hasNext is false.
                    Collection collection = (Collection) ((ValueProvider) obj).provide();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        collection.add(((TypeAdapter) ((ElementTypeHolder) obj2).adapter).read(jsonReader));
                    }
                    jsonReader.endArray();
                    result = collection;
                }
                return result;
            default:
                Class cls = (Class) obj2;
                Object read = ((BoundAdapter) obj).delegate.read(jsonReader);
                // A null result passes without a check; a non-null value of the wrong class
                // throws, naming both classes and the reader's current path.
                if (read != null && !cls.isInstance(read)) {
                    throw new JsonMismatchException("Expected a " + cls.getName() + " but was " + read.getClass().getName() + "; at path " + jsonReader.getPath());
                }
                return read;
        }
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                Collection collection = (Collection) obj;
                // A null collection is written as JSON null, which matches how read returns null
                // for a JSON null.
                if (collection == null) {
                    jsonWriter.nullValue();
                    break;
                } else {
                    jsonWriter.beginArray();
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        ((ElementTypeHolder) this.type).write(jsonWriter, it.next());
                    }
                    jsonWriter.endArray();
                    break;
                }
            default:
                ((BoundAdapter) this.factory).delegate.write(jsonWriter, obj);
                break;
        }
    }

    /**
     * This constructor sets up the type-checking kind 1.
     */
    public TypeAdapterPair(BoundAdapter boundAdapter, Class cls) {
        this.kind = 1;
        this.factory = boundAdapter;
        this.type = cls;
    }
}
