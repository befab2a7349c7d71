/*
 * Specializes AbstractTypedHolder for Class values, passing zero to its constructor.
 */
package unnamed;

public final class ClassTypeAdapter extends AbstractTypedHolder<Class<?>> {
    public ClassTypeAdapter() {
        super(0);
    }
}
