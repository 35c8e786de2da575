/*
 * Annotation kept in class files but not visible to reflection at runtime. The empty Java Target
 * means Java code cannot apply it anywhere, while KotlinTarget allows it only on type parameters.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target({})
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(
    allowedTargets = {AnnotationTarget.TYPE_PARAMETER}
)
public @interface TypeParameterAnnotation {
}
