/*
 * Zero-argument function whose shared instance returns null each time it is invoked.
 */
package unnamed;

public final class NullSupplier extends Lambda implements Supplier2 {

    public static final NullSupplier instance = new NullSupplier();

    public NullSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
