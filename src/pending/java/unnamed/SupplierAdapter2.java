package unnamed;

public final class SupplierAdapter2<T> extends Lambda<T> implements DrawableCallback<Object, T> {
  public final Supplier2<T> supplier;

  /** Creates a new yielding function from the specified supplier. */
  public SupplierAdapter2(Supplier2<T> supplier) {
    super(1);
    this.supplier = supplier;
  }

  @Override
  public T invoke(Object it) {
    return supplier.invoke();
  }
}
