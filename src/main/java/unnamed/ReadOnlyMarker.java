/*
 * Marker interface that adds nothing beyond MarkerInterface.
 */
package unnamed;

public interface ReadOnlyMarker extends MarkerInterface {
}
