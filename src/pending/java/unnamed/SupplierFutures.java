/*
 * Adapts a desugared j$ Supplier to the platform Supplier and runs it asynchronously.
 */
package unnamed;

import j$.util.function.Supplier;
import j$.util.function.Supplier$Wrapper;

import java.util.concurrent.CompletableFuture;

public final class SupplierFutures {
    public static CompletableFuture toCompletableFuture(Supplier supplier) {
        // supplyAsync runs the supplier on CompletableFuture's default async executor and returns
        // at once; a thrown exception completes the future exceptionally.
        return CompletableFuture.supplyAsync(Supplier$Wrapper.convert(supplier));
    }
}
