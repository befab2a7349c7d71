/*
 * Wraps a Class as a list item with identity-based equality: the wrapped Class references must be
 * the same object, and subclasses of AnnotatedClass never compare equal. The hash uses the class
 * name, which agrees with equals because equal references share one name. annotations is fixed to
 * an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class AnnotatedClass extends BaseListItem {
    public final Class<?> _class;

    public final List<TypeKey> annotations;

    static {
        Collections.emptyList();
        Collections.emptyList();
    }

    public AnnotatedClass(Class<?> type) {
        _class = type;
        annotations = Collections.emptyList();
        KeyDefault da = KeyDefault.DEFAULT;
    }

    // Sub-classes are not considered equal
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o == null || o.getClass() != AnnotatedClass.class) return false;
        AnnotatedClass other = (AnnotatedClass) o;
        return other._class == this._class;
    }

    @Override
    public final int hashCode() {
        return _class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "[AnnotedClass " + _class.getName() + "]";
    }
}
