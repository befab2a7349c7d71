package unnamed;

/**
 * Remembers whether the last queried element was non-optional with a nullable descriptor.
 */
public final class SerialReadTracker {

    /**
     * Overwritten on every readIfAbsent query, so it reflects only the latest element checked.
     */
    public boolean wasRead = false;
    public final ElementBitmask lazyReader;

    public SerialReadTracker(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        lazyReader = new ElementBitmask(descriptor, new ReadIfAbsentFunction(this));
    }
}
