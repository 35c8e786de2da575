/*
 * Declares an annotation for Kotlin type usages only. The empty Java target list bars it from
 * every Java declaration, and it is kept in class files but not at runtime.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
@jm0
@lm0(AnnotationRetention.BINARY)
@mm0(allowedTargets = {AnnotationTarget.TYPE})
public @interface TypeMarker {
}
