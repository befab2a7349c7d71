/*
 * Base for property references: invoking one reads the property from its argument through get, and
 * resolve is forwarded to the reflected object.
 */
package unnamed;

public abstract class PropertyBase extends PropertyReferenceBase implements ReflectedProperty {
    public PropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final void resolve() {
        ((ReflectedProperty) getReflected()).resolve();
    }

    @Override
    public final FunctionReflection computeReflected() {
        ReflectionHolder.reflectionFactory.getClass();
        // Returns this object as its own reflection.
        return this;
    }
}
