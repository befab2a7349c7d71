/*
 * Property reference with no bound receiver, whose get always fails through throwUnsupported.
 */
package unnamed;

public class NoReceiverProperty extends PropertyBase {
    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        super(NoReceiverMarker.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object _this_) {
        throwUnsupported();
        throw null;
    }
}
