/*
 * Converts between java.util.Random and BaseRandom, unwrapping an existing adapter instead of
 * nesting wrappers, and builds doubles from random bits.
 */
package unnamed;

import java.util.Random;

import kotlin.random.KotlinRandom;

public final class RandomKt {
    @NonNull2
    @SinceKotlinVersion(version = "1.3")
    public static final Random asJavaRandom(@NonNull2 BaseRandom random) {
        KotlinIntrinsics.checkParameterIsNotNull(random, "$this$asJavaRandom");
        Random other = null;
        // A RandomSource already holds a java.util.Random, which is returned directly; anything
        // else, or a null impl, gets a new KotlinRandom wrapper.
        RandomSource unpackAs = random instanceof RandomSource ? (RandomSource) random : null;
        if (unpackAs != null) {
            other = unpackAs.getImpl();
        }
        return other != null ? other : new KotlinRandom(random);
    }

    @NonNull2
    @SinceKotlinVersion(version = "1.3")
    public static final BaseRandom asKotlinRandom(@NonNull2 Random random) {
        KotlinIntrinsics.checkParameterIsNotNull(random, "$this$asKotlinRandom");
        BaseRandom other = null;
        // The mirror case: a KotlinRandom yields its inner BaseRandom, otherwise the Java random
        // is wrapped in a JavaRandomAdapter.
        KotlinRandom unpackAs = random instanceof KotlinRandom ? (KotlinRandom) random : null;
        if (unpackAs != null) {
            other = unpackAs.getImpl();
        }
        return other != null ? other : new JavaRandomAdapter(random);
    }

    @InlineOnly
    public static final BaseRandom defaultRandom() {
        return VersionCheck.INSTANCE.defaultPlatformRandom();
    }

    /**
     * Shifts the high part left by 27 bits, adds the low part and divides by 2^53; e.g. i=1, i2=0
     * gives 2^27/2^53 = 2^-26.
     */
    public static final double bitsToDouble(int i, int i2) {
        return ((double) ((((long) i) << 27) + ((long) i2))) / ((double) 9007199254740992L);
    }
}
