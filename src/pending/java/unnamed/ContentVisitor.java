/*
 * Visits ShapeContent2 items through a ListIterator, which also allows in-place removal or
 * replacement.
 */
package unnamed;

import java.util.ListIterator;

public interface ContentVisitor {
    void visit(ListIterator<ShapeContent2> listIterator);
}
