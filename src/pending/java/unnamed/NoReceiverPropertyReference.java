/*
 * Property reference with no bound receiver; both constructors pass the NO_RECEIVER marker to the
 * base, the first taking its owner class from a ClassOwner and using flags 0.
 */
package unnamed;

public class NoReceiverPropertyReference extends PropertyReferenceBase {
    public NoReceiverPropertyReference(ClassOwner owner, String name, String signature) {
        super(NoReceiverMarker.NO_RECEIVER, owner.getOwnerClass(), name, signature, 0);
    }

    public NoReceiverPropertyReference(Class owner, String name, String signature, int flags) {
        super(NoReceiverMarker.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        getReflected();
        throw null;
    }
}
