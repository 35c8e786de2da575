/*
 * Declares a marker annotation with no members that may only be placed on fields. It is kept in
 * source only, so it is absent from compiled classes and not visible through reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@b80
@d80(AnnotationRetention.SOURCE)
@e80(allowedTargets = AnnotationTarget.FIELD)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldOnlyAnnotation {
}
