/*
 * Marker annotation for classes, kept in the class file but not at run time by both the Java and
 * the Kotlin retention.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = { AnnotationTarget.CLASS })
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ClassMarker {}
