// Stands in for Kotlin's class-reference helper: the Kotlin class of a Java class, from kotlin-stdlib.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class KClasses {
    private KClasses() {
    }

    public static KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
