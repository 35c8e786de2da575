/*
 * Annotation kept in compiled class files but not at runtime, under both Java and Kotlin
 * retention.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@KotlinRetention(AnnotationRetention.BINARY)
@SinceVersion(
        version = "1.2"
)
public @interface RetainedAnnotation {
}
