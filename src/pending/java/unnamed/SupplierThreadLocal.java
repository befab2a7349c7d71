/*
 * Gives each thread its own value, created by calling the supplier the first time that thread
 * reads it.
 */
package unnamed;

import j$.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SupplierThreadLocal(androidx.emoji2.text.flatbuffer.a supplier) {
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return this.supplier.get();
    }
}
