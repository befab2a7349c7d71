/*
 * Base set whose size delegates to the subclass's count, so subclasses implement count instead of
 * size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet<E> extends AbstractSet<E> implements Set<E>, DelayedSource {
    public abstract int count();

    @Override
    public final int size() {
        return this.count();
    }
}
