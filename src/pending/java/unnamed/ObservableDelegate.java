/*
 * Property delegate that stores one value and runs onChanged whenever setValue replaces it with an
 * unequal one.
 */
package unnamed;

public final class ObservableDelegate<T> {
  public final Supplier2<UnitResult> onChanged;
  public T value;

  public ObservableDelegate(Object _value, ChangeCallback supplier) {
    this.onChanged = supplier;
    this.value = (T) _value;
  }

  public final T getValue(Object obj, PropertyRef<?> property) {
    KotlinIntrinsics.checkNotNull(property, "property");
    return this.value;
  }

  public final void setValue(PropertyRef property, Object t) {
    KotlinIntrinsics.checkNotNull(property, "property");
    // Assigning an equal value changes nothing, so repeated sets do not fire the callback.
    if (!KotlinIntrinsics.areEqual(this.value, t)) {
      this.value = (T) t;
      this.onChanged.invoke();
    }
  }
}
