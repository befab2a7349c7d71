/*
 * Draws random numbers from the calling thread's own ThreadLocalRandom, so threads share no
 * generator.
 */
package unnamed;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBitSource {
    @Override
    public final int nextIntBetween(int min, int max) {
        // min is inclusive and max exclusive; min >= max throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    @Override
    public final Random getRandom() {
        Random current = ThreadLocalRandom.current();
        KotlinIntrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
