/*
 * Gives set collections the java.util.Set contract for equality and hashing. A set equals any Set
 * of the same size whose elements it all contains, and its hash is the sum of element hashes, with
 * null counting as 0. Equal sets of different implementations therefore agree.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetBase<E> extends CollectionBase<E> implements Set<E> {

    /** @noinspection unchecked*/
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        KotlinIntrinsics.checkNotNullParameter(other, "other");
        // The cheap size check runs first, and containsAll only runs when the sizes match.
        return size() == other.size() && containsAll((Collection) other);
    }

    @Override
    public final int hashCode() {
        Iterator<E> iterator = iterator();
        int result = 0;
        while (iterator.hasNext()) {
            E element = iterator.next();
            result = result + (element != null ? element.hashCode() : 0);
        }
        return result;
    }
}
