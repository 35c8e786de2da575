/*
 * Singleton whose only behaviour is toString returning the fixed text kotlin.Unit.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public @NonNull2 String toString() {
        return "kotlin.Unit";
    }
}
