/*
 * Pairs a section title with its item list; both fields are final and the list is stored as given,
 * without a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemSection {
    public static final int NONE;
    public final String title;
    public final List<ListItem2> items;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public ItemSection(String str, List<ListItem2> list) {
        this.title = str;
        this.items = list;
    }
}
