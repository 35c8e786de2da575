/*
 * Declares one accessor, getServiceView, returning a non-null Measure.
 */
package unnamed;

@ExperimentalApi
@SinceKotlinVersion(version = "1.3")
public interface ServiceProvider {
    @NonNull2
    Measure getServiceView();
}
