/*
 * Shared supplier whose invoke returns a new random UUID from UUID.randomUUID on each call.
 */
package unnamed;

import java.util.UUID;

public final class RandomUuidSupplier extends Lambda implements Supplier2 {
    public static final RandomUuidSupplier INSTANCE = new RandomUuidSupplier();

    public RandomUuidSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        UUID uuid = UUID.randomUUID();
        return uuid;
    }
}
