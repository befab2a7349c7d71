/*
 * A raw List with indexed access, a snapshot view, item adding and copying.
 */
package unnamed;

import java.util.List;

public interface NestedList extends List {
	Object getAt(int n);
	List<?> getSnapshot();
	void addItem(CodedInput cw);
	NestedList copyList();
}
