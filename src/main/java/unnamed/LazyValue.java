/*
 * Contract for a value that may be computed on demand and can report whether that has happened
 * yet.
 */
package unnamed;

public interface LazyValue<T> {

    /**
     * Returns the value.
     */
    public T getValue();

    /**
     * Returns whether the value has been initialized.
     */
    public boolean isInitialized();
}
