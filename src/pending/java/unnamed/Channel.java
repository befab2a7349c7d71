package unnamed;

public interface Channel<E> extends SendChannel<E>, ReceiveChannel<E> {
    a K4 = a.a;

    /**
     * Singleton holder for the default channel buffer size.
     */
    final class a {
        public static final a a = new a();
        // default buffer capacity, read from a system property
        public static final int b = (int) SystemPropertyReader.readLong(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer");
    }
}
