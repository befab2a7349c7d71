/*
 * Serializable singleton with no fields, reached through INSTANCE.
 */
package unnamed;

public final class NoOpCause extends AbstractSerializableBase.ConcreteSerializableBase {
    public static final NoOpCause INSTANCE = new NoOpCause();
    private static final long serialVersionUID = 1L;
}
