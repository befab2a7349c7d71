/*
 * List-style descriptor reporting serial name kotlin.Array; element handling comes from
 * AbstractListDescriptor.
 */
package unnamed;

public final class ArrayDescriptor extends AbstractListDescriptor {
    @Override
    public final String getSerialName() {
        return "kotlin.Array";
    }

    public ArrayDescriptor(DataSource3 elementDesc) {
        super(elementDesc);
    }
}
