/*
 * A head item that cannot be dismissed; remove() always throws IllegalStateException.
 */
package unnamed;

public class HeadItem extends BaseHeadItem {
    @Override
    public final boolean isDismissible() {
        return false;
    }
    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
