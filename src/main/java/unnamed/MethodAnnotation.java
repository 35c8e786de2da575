/*
 * Marker annotation with no members, allowed on methods and on Kotlin functions and properties. It
 * is kept in class files but is not readable by reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
public @interface MethodAnnotation {
}
