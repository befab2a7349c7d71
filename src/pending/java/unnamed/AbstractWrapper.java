/*
 * Abstract wrapper that hands its WrappedSource to WrapperBase; the nested ConcreteWrapper makes
 * it instantiable without adding any behavior.
 */
package unnamed;

public abstract class AbstractWrapper extends WrapperBase {
    private static final long serialVersionUID = 1;

    public AbstractWrapper(WrappedSource source) {
        super(source);
    }

    public static final class ConcreteWrapper extends AbstractWrapper {
        private static final long serialVersionUID = 1;

        public ConcreteWrapper(WrappedSource source) {
            super(source);
        }
    }
}
