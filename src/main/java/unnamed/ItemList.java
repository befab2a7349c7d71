package unnamed;

import java.util.ArrayList;

public final class ItemList {
    /**
     * Raw-typed; created empty once and never replaced, since the field is final.
     */
    public final ArrayList items;

    public ItemList() {
        items = new ArrayList<>();
    }
}
