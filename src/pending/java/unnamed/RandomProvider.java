/*
 * Returns the calling thread's own Random from a RandomThreadLocal, so each thread gets a separate
 * instance instead of sharing one generator.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomBitSource {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal();

    @Override // unnamed.RandomBitSource
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        xm1.e(obj, "implStorage.get()");
        return (Random) obj;
    }
}
