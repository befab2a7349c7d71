/*
 * Bound method reference through which ElementBitmask calls readIfAbsent on a SerialReadTracker
 * for an element index of a descriptor. The answer is stored in the tracker's wasRead flag and
 * also returned.
 */
package unnamed;

public final class ReadIfAbsentFunction extends MethodReference implements Function2 {
  public ReadIfAbsentFunction(Object receiver) {
    super(2, receiver, SerialReadTracker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
  }

  @Override
  public final Object invoke(Object descriptorArg, Object indexArg) {
    SerialDescriptor descriptor = (SerialDescriptor) descriptorArg;
    int index = ((Number) indexArg).intValue();
    Intrinsics.checkNotNullParameter(descriptor, "p0");
    SerialReadTracker tracker = (SerialReadTracker) this.receiver;
    boolean result;
    // True only for a required element whose own descriptor's b() returns true; optional elements
    // always give false.
    if (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).b()) {
      result = true;
    } else {
      result = false;
    }

    tracker.wasRead = result;
    return result;
  }
}
