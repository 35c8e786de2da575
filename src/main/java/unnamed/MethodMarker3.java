/*
 * Marker annotation for methods that is kept in class files but is not visible through reflection
 * at run time; for Kotlin it is declared binary-retained and allowed on functions and properties.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@lm0(AnnotationRetention.BINARY)
@mm0(
        allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY}
)
public @interface MethodMarker3 {
}
