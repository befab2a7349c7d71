/*
 * Immutable record of six values: a timestamp, an index wrapper, three boolean flags, two
 * coordinates and a count. All are stored exactly as passed, with no checks. The nested Index and
 * Flags classes are plain holders set once in their constructors.
 */
package unnamed;

public final class TaskResult {

    public final long timestamp;
    public final Index index;
    public final Flags flags;
    public final double latitude;
    public final double longitude;
    public final int count;

    public TaskResult(long timestamp,
               Index index,
               Flags flags,
               double latitude,
               double longitude,
               int count) {
        this.timestamp = timestamp;
        this.index = index;
        this.flags = flags;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
    }

    public static final class Index {
        public final int value;

        public Index(int value) {
            this.value = value;
        }
    }

    public static final class Flags {
        public final boolean first;

        public final boolean second;

        public final boolean third;

        /**
         * Parameters a, b and c map in order to first, second and third.
         */
        public Flags(boolean a, boolean b, boolean c) {
            this.first = a;
            this.second = b;
            this.third = c;
        }

    }
}
