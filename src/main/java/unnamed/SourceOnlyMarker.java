/*
 * Declares a marker annotation for classes, and also properties on the Kotlin side, kept only in
 * source, so it is dropped at compile time and is not visible at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@c80
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
@java.lang.annotation.Retention(value = RetentionPolicy.SOURCE)
@java.lang.annotation.Target(value = {ElementType.TYPE})
public abstract @interface SourceOnlyMarker {
}
