// Stands in for the JSON library's type token under its short name: a the raw class, b the type.
// TypeReference does the work.
package unnamed;

import java.lang.reflect.Type;

public final class t33<T> extends TypeReference {
    public final Class a;
    public final Type b;

    public t33(Type type) {
        super(type);
        this.a = this.rawType;
        this.b = this.type;
    }
}
