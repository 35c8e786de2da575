/*
 * Meta-annotation kept at runtime that may only be placed on annotation types, in Java through
 * Target and in Kotlin through KotlinTarget.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@KotlinTarget(
    allowedTargets = {AnnotationTarget.ANNOTATION_CLASS}
)
public @interface AnnotationClassMarker {
}
