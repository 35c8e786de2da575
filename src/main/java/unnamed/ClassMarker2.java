/*
 * Declares a marker annotation for classes that stays in class files but not at runtime. The lm0
 * and mm0 meta-annotations carry the same settings in Kotlin form.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@lm0(AnnotationRetention.BINARY)
@mm0(allowedTargets = AnnotationTarget.CLASS)
public @interface ClassMarker2 {
}
