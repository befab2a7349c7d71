/*
 * An abstract random source. Subclasses supply raw bits, a full int and a bounded int, and
 * nextIntBetween derives a uniform value in [from, until) from them. DefaultImpl forwards every
 * call to platformRandom, obtained from PlatformSupport, and serializes as a singleton marker that
 * resolves back to DefaultImpl.
 */
package unnamed;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandom DefaultImpl = new DefaultRandom(0);
    /**
     * DefaultImpl is created first, but its methods read platformRandom only when called.
     */
    public static final RandomSource platformRandom = PlatformSupport.instance.defaultRandom();

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextIntUntil(int until);

    public int nextIntBetween(int from, int until) {
        int rnd;
        // An empty or reversed range throws; for example, [5, 5) fails.
        if (until <= from) {
            Integer boxedFrom = from;
            Integer boxedUntil = until;
            KotlinIntrinsics.checkNotNullParameter(boxedFrom, "from");
            KotlinIntrinsics.checkNotNullParameter(boxedUntil, "until");
            String paramStr = "Random range is empty: [" + boxedFrom + ", " + boxedUntil + ").";
            throw new IllegalArgumentException(paramStr.toString());
        } else {
            int n = until - from;
            // A range wider than Integer.MAX_VALUE wraps n negative. n == MIN_VALUE is [-2^31, 0),
            // which still has a power-of-two width.
            if (n > 0 || n == Integer.MIN_VALUE) {
                if ((-n & n) == n) {
                    // A power-of-two width needs only raw bits. For example, n = 8 gives 31 - 28 =
                    // 3 bits, so 0..7.
                    rnd = this.nextBits(31 - Integer.numberOfLeadingZeros(n));
                } else {
                    int bits;
                    int bound;
                    do {
                        // The shift gives a non-negative 31-bit value. The loop test overflows
                        // negative when bits falls in the last partial block of n, and that draw
                        // is rejected so low results are not favoured.
                        bits = this.nextInt() >>> 1;
                        bound = bits % n;
                    } while(bits - bound + (n - 1) < 0);

                    rnd = bound;
                }

                return from + rnd;
            } else {
                // When the width overflows int, full ints are drawn until one lands inside the
                // range; for [-2^31, 1), most draws are accepted.
                do {
                    rnd = this.nextInt();
                } while(from > rnd || rnd >= until);

                return rnd;
            }
        }
    }

    public RandomSource() {
    }

    public static final class DefaultRandom extends RandomSource implements Serializable {
        /**
         * writeReplace and readResolve together make deserialization return the shared
         * DefaultImpl, not a new copy.
         */
        private final Object writeReplace() {
            return RandomSource.DefaultRandom.DefaultRandomSerialized.INSTANCE;
        }

        @Override
        public int nextBits(int bitCount) {
            return RandomSource.platformRandom.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return RandomSource.platformRandom.nextInt();
        }

        @Override
        public int nextIntUntil(int until) {
            return RandomSource.platformRandom.nextIntUntil(until);
        }

        @Override
        public int nextIntBetween(int from, int until) {
            return RandomSource.platformRandom.nextIntBetween(from, until);
        }

        /**
         * The int argument is ignored.
         */
        public DefaultRandom(int marker) {
        }

        public static final class DefaultRandomSerialized implements Serializable {
            private static final long serialVersionUID = 0L;
            public static final RandomSource.DefaultRandom.DefaultRandomSerialized INSTANCE = new RandomSource.DefaultRandom.DefaultRandomSerialized();

            private final Object readResolve() {
                return RandomSource.DefaultImpl;
            }
        }
    }
}
