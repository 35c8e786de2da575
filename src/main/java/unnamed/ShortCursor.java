/*
 * Interface with three operations: reset, remove, and add, which takes an int named glyph.
 */
package unnamed;

public interface ShortCursor {
  void reset();
  void remove();
  void add(int glyph);
}
