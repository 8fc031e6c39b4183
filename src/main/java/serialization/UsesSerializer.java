/*
 * Runtime-visible annotation that names a serializer class; the default is the Serializer
 * interface itself.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesSerializer {
    Class with() default Serializer.class;
}
