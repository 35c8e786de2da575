/*
 * Adapters that let getter and setter objects serve as delegated properties. Each getValue or
 * setValue checks that its receiver is not null, then forwards to get or set. The property
 * metadata is never read. The owner object is used only by the keyed forms, which pass it through
 * as the key.
 */
package unnamed;

public final class PropertyDelegatesKt {
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> V getValue(ValueGetter<? extends V> valueGetter, Object obj, PropertyMeta<?> propertyMeta) {
        Assertions.checkParameterIsNotNull(valueGetter, "$this$getValue");
        return valueGetter.get();
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> void setValue(ValueSetter<V> valueSetter, Object obj, PropertyMeta<?> propertyMeta, V v) {
        Assertions.checkParameterIsNotNull(valueSetter, "$this$setValue");
        valueSetter.set(v);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> V getValue(KeyedGetter<T, ? extends V> keyedGetter, T t, PropertyMeta<?> propertyMeta) {
        Assertions.checkParameterIsNotNull(keyedGetter, "$this$getValue");
        return keyedGetter.get(t);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> void setValue(KeyedSetter<T, V> keyedSetter, T t, PropertyMeta<?> propertyMeta, V v) {
        Assertions.checkParameterIsNotNull(keyedSetter, "$this$setValue");
        keyedSetter.set(t, v);
    }
}
