/*
 * Base for Kotlin property references, identified by owner, name, signature and bound receiver.
 * equals compares those fields with another reference of this class, or asks any other KProperty
 * to compare itself with the computed reflected object. hashCode leaves out the receiver, so
 * objects that are equal still hash alike.
 */
package unnamed;

public abstract class PropertyReferenceBase extends NoReceiverMarker implements KProperty {

    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is passed on as a boolean, e.g. 3 gives true and 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public final KProperty getReflected() {
        return (KProperty) super.getReflected();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReference = (PropertyReferenceBase) obj;
            return getOwner().equals(propertyReference.getOwner()) && getName().equals(propertyReference.getName()) && getSignature().equals(propertyReference.getSignature()) && KotlinIntrinsics.areEqual(getBoundReceiver(), propertyReference.getBoundReceiver());
        } else if (obj instanceof KProperty) {
            // For a KProperty that is not a PropertyReferenceBase, equality is left to that
            // object, compared with the reflected property from compute.
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash leaves out the bound receiver, which equals checks, so equal references still
        // get equal hashes.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public final String toString() {
        FunctionReflection compute = compute();
        // When compute returns this object, there is no separate reflected object to print, so the
        // fallback text is used.
        return compute != this ? compute.toString() : "property " + getName() + " (Kotlin reflection is not available)";
    }
}
