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

    /** One entry of a list: its item and who is told when it is selected. */
    public static final class Entry {
        public final Object item;
        public final Listener listener;

        /** Told which item was selected. */
        public interface Listener {
            void onItemSelected(Object item);
        }

        public Entry(Object item, Listener listener) {
            this.item = item;
            this.listener = listener;
        }
    }
}
