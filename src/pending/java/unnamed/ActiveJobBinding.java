/*
 * A head item whose isActive() returns true unconditionally and whose getSelf() returns the
 * instance itself.
 */
package unnamed;

public final class ActiveJobBinding extends HeadItem implements ActiveState {
    @Override
    public final ActiveJobBinding getSelf() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
