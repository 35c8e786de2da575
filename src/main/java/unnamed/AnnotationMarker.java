/*
 * Meta-annotation that can only be placed on other annotation types, as js0 shows, and stays
 * visible at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@KotlinTarget(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface AnnotationMarker {
}
