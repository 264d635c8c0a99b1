/*
 * Creates type adapters for collection types (kind 0) or map types (any other kind). It finds the
 * element, key and value types from the generic supertype, gets an adapter for each from gson, and
 * wraps each one with its type in qc1. It pairs the wrapped adapters with a constructor from the
 * q7 object. A raw class that is not a Collection or Map, respectively, gives null.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

public final class CollectionMapAdapterFactory implements n23 {
    public final int kind;
    public final q7 constructors;

    public CollectionMapAdapterFactory(q7 constructors, int i) {
        this.kind = i;
        this.constructors = constructors;
    }

    @Override
    public final m23 create(nu0 gson, t33 typeToken) {
        Type[] typeArr;
        // A raw collection with no type argument falls back to Object elements.
        Type elementType = Object.class;
        m23 result = null;
        switch (this.kind) {
            case 0:
                Type type = typeToken.b;
                Class cls = typeToken.a;
                if (Collection.class.isAssignableFrom(cls)) {
                    Type supertype = vf.C(type, cls, Collection.class);
                    if (supertype instanceof ParameterizedType) {
                        // For example, List<String> gives String as the element type.
                        elementType = ((ParameterizedType) supertype).getActualTypeArguments()[0];
                    }
                    m23 elementAdapter = gson.c(new t33<>(elementType));
                    qc1 wrapped = new qc1(gson, elementAdapter, elementType);
                    iv1 constructor = this.constructors.o(typeToken, false);
                    result = new sp(wrapped, constructor);
                }
                return result;
            default:
                Type type2 = typeToken.b;
                Class cls2 = typeToken.a;
                if (Map.class.isAssignableFrom(cls2)) {
                    // Properties always uses String keys and values, whatever its generic
                    // signature says.
                    if (Properties.class.isAssignableFrom(cls2)) {
                        typeArr = new Type[]{String.class, String.class};
                    } else {
                        Type supertype2 = vf.C(type2, cls2, Map.class);
                        if (supertype2 instanceof ParameterizedType) {
                            typeArr = ((ParameterizedType) supertype2).getActualTypeArguments();
                        } else {
                            // A raw Map falls back to Object keys and values.
                            typeArr = new Type[]{Object.class, Object.class};
                        }
                    }
                    Type type3 = typeArr[0];
                    Type type4 = typeArr[1];
                    // Boolean keys, primitive or boxed, use the fixed r33.c adapter instead of a
                    // gson lookup.
                    m23 keyAdapter = type3 != boolean.class && type3 != Boolean.class ? gson.c(new t33<>(type3)) : r33.c;
                    qc1 wrappedKey = new qc1(gson, keyAdapter, type3);
                    m23 valueAdapter = gson.c(new t33<>(type4));
                    qc1 wrappedValue = new qc1(gson, valueAdapter, type4);
                    iv1 constructor2 = this.constructors.o(typeToken, false);
                    // The map result is a qc1 built from this factory, both wrapped adapters and
                    // the constructor.
                    result = new qc1(this, wrappedKey, wrappedValue, constructor2);
                }
                return result;
        }
    }
}
