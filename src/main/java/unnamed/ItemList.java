/*
 * Indexed collection contract: size, item at a position, and position of an item.
 */
package unnamed;

public interface ItemList<T> {
    int size();

    T getItem(int index);

    int indexOf(T item);
}
