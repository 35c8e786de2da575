/*
 * Live values view of a dp0 map. Size, membership, iteration, clearing and removal all go straight
 * to the map, so a change made through either side shows in both. add and addAll always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValues<V> extends qm0<V> implements Collection<V>, yv0 {
    @pb1
    public final dp0<?, V> map;

    public MapValues(@pb1 dp0<?, V> backing) {

        super();
        fv0.e(backing, "backing");
        this.map = backing;
    }

    @Override
    public int a() {
        // a() supplies the size to the qm0 base and reads it from the map on every call.
        return this.map.size();
    }

    @Override
    public boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@pb1 Collection<? extends V> elements) {
        fv0.e(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @pb1
    public final dp0<?, V> getBacking() {
        return this.map;
    }

    @Override
    @pb1
    public Iterator<V> iterator() {
        return this.map.j();
    }

    @Override
    public void clear() {
        this.map.clear();
    }


    @Override
    public boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean remove(Object element) {
        // Removal goes to d on the map through an unchecked cast, so an element of another type is
        // passed through as it is.
        return this.map.d((V) element);
    }

    @Override
    public boolean removeAll(@pb1 Collection<? extends Object> elements) {
        fv0.e(elements, "elements");
        // c() is called on the map before the inherited bulk removal, here and in retainAll alike.
        this.map.c();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(@pb1 Collection<? extends Object> elements) {
        fv0.e(elements, "elements");
        this.map.c();
        return super.retainAll(elements);
    }
}
