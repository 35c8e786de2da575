/*
 * Declares a marker annotation with no members, for fields only. It is kept in class files but not
 * at runtime, carries matching Kotlin retention and target, and is documented.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
@AnnotationMarker
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = AnnotationTarget.FIELD)
public @interface FieldAnnotation {
}
