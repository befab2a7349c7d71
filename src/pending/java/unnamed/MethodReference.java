/*
 * Function reference that passes all of its arguments to FunctionReferenceBase. The constructors
 * without a receiver pass NoReceiverMarker.NO_RECEIVER instead.
 */
package unnamed;

public class MethodReference extends FunctionReferenceBase {
    public MethodReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    public MethodReference(int i, Class cls, String str, String str2, int i2) {
        super(i, NoReceiverMarker.NO_RECEIVER, cls, str, str2, i2);
    }

    public MethodReference(int i, Named named, String str, String str2) {
        // The owner class comes from named cast to ReflectionFactory. The final flag is 1 when
        // named is not a Filterable2, and 0 otherwise.
        super(i, NoReceiverMarker.NO_RECEIVER, ((ReflectionFactory) named).getOwnerClass(), str, str2, (named instanceof Filterable2) ^ true ? 1 : 0);
    }
}
