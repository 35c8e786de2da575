/*
 * Opt-in marker: code that uses APIs carrying it gets a warning unless it opts in through
 * Experimental or RequiresOptIn. The marker is kept in class files and is documented.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Experimental;
import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@Documented
@Retention(RetentionPolicy.CLASS)
@AnnotationMarker
@KotlinRetention(AnnotationRetention.BINARY)
@SinceKotlin(
        version = "1.4"
)
@Experimental(
        level = Experimental.Level.WARNING
)
@RequiresOptIn(
        level = RequiresOptIn.Level.WARNING
)
public @interface js0 {
}
