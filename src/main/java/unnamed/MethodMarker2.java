/*
 * Marker annotation for methods, retained only in source, so it leaves no trace in compiled
 * classes. On the Kotlin side it may also go on functions and on property getters and setters.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
@Documented
@AnnotationMarker
@KotlinRetention(AnnotationRetention.SOURCE)
@KotlinTarget(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
public @interface MethodMarker2 {
}
