/*
 * Property delegate that stores one value and refuses null on write. Reading before any write
 * throws IllegalStateException naming the property.
 */
package unnamed;

public final class NotNullProperty<T> implements ReadWriteDelegate<Object, T> {
    public T value;
    @Override
    @NotNull
    public T getValue(@Nullable2 Object thisRef, @NotNull PropertyReference<?> property) {
        KotlinIntrinsics.checkParameterIsNotNull(property, "property");
        // Null here means the value was never set, because setValue refuses null.
        T nonNullValue = this.value;
        if (nonNullValue != null) {
            return nonNullValue;
        } else {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
    }
    @Override
    public void setValue(@Nullable2 Object thisRef, @NotNull PropertyReference<?> property, @NotNull T value) {

        KotlinIntrinsics.checkParameterIsNotNull(property, "property");
        KotlinIntrinsics.checkParameterIsNotNull(value, "value");
        this.value = value;
    }
}
