/*
 * Holds one value whose expected type depends on the method used. get reads the user state flow
 * from a ServiceBundle. wrapSession turns a ContextSupplier into a session wrapper. The
 * no-argument constructor holds an empty list with capacity 2.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectWrapper implements ContextSupplier, Provider2, MessageOption {
    public final Object value;

    public ObjectWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        SequenceBase.checkNotNull(((ServiceBundle) this.value).userStateFlow);
        return ((ServiceBundle) this.value).userStateFlow;
    }

    @Override
    public final Object wrapSession() {
        // The supplier is wrapped lazily before being passed to the session wrapper.
        ExtractorHandler asLazy = DoubleCheckProvider2.asLazy((ContextSupplier) this.value);
        return new SessionWrapper(asLazy);
    }

    public ObjectWrapper() {
        this.value = new ArrayList(2);
    }
}
