package unnamed;

/**
 * Ignores the container passed to a and always returns the value fixed at construction.
 */
public final class ConstantProvider implements b40 {
    public final Object value;

    public ConstantProvider(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.b40
    public final Object a(yc3 container) {
        return this.value;
    }
}
