/*
 * Empty interface that only inherits ExtendedMarker and adds no members of its own.
 */
package unnamed;

public interface MarkerInterface extends ExtendedMarker {

}
