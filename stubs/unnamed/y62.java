// Stands in for the protobuf encoder's field annotation: the field's tag and integer encoding.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface y62 {
    int tag();

    x62 intEncoding() default x62.DEFAULT;
}
