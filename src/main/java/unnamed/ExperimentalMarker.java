/*
 * Marker interface extending MarkerBase that only carries annotations.
 */
package unnamed;

@MarkerAnnotation
@SinceVersion(version = "1.3")
@RetainedAnnotation
public interface ExperimentalMarker extends MarkerBase {
}
