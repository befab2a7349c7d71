/*
 * A raw List extension that adds item insertion, copying, indexed element access and a view of the
 * items.
 */
package unnamed;

import java.util.List;

public interface CustomList extends List {
    void addItem(CustomListItem customListItem);

    CustomList copy();

    Object getElement(int i);

    List<?> getItems();
}
