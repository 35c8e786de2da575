/*
 * Adapts a given java.util.Random to RandomSource by returning it from getRandom; the constructor
 * rejects a null instance.
 */
package unnamed;

import java.util.Random;

public final class RandomWrapper extends RandomSource {
    @NotNull
    public final Random random;

    @Override
    @NotNull
    public Random getRandom() {
        return this.random;
    }

    public RandomWrapper(@NotNull Random impl) {
        super();
        Intrinsics.checkParameterIsNotNull(impl, "impl");
        this.random = impl;
    }
}
