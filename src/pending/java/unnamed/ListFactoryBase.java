/*
 * Wraps a list of keyframe values. It returns the list itself, describes it in toString, and
 * reports whether it is trivial.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class ListFactoryBase implements ValueProvider {
    public final int variant;
    public final Collection values;

    public ListFactoryBase(List collection) {
        this.variant = 0;
        this.values = collection;
    }

    @Override
    public final String toString() {
        // The only constructor sets variant to 0, so toString gives "values=[...]" for a non-empty
        // list and an empty string for an empty one.
        switch (variant) {
            case 0: {
                StringBuilder str = new StringBuilder();
                List list = (List) this.values;
                if (!list.isEmpty()) {
                    str.append("values=");
                    str.append(Arrays.toString(list.toArray()));
                }
                return str.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final List getValues() {
        return (List) values;
    }

    @Override
    public final boolean isTrivial() {
        // Trivial when the list is empty, or when it holds exactly one KeyframeValues that is
        // itself trivial; two or more entries are never trivial. A first element of another type
        // fails the cast.
        return ((List) values).isEmpty() || (((List) values).size() == 1 && ((KeyframeValues) ((List) values).get(0)).isTrivial());
    }
}
