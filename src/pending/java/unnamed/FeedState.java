/*
 * Holds a feed's source, section entries, owner and label, and the constructor stores the given
 * list reference as it is. Builder offers mutable fields that start at null, an empty list, null
 * and an empty label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedState {
    public static final int DEFAULT_FLAGS;
    public final LongPair source;
    public final List<ItemSection> entries;
    public final SourceHolder owner;
    public final String label;

    public FeedState(LongPair source, List<ItemSection> entries, SourceHolder owner, String label) {
        this.source = source;
        this.entries = entries;
        this.owner = owner;
        this.label = label;
    }

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public static final class Builder {
        public LongPair source = null;
        public final ArrayList entries = new ArrayList();
        public SourceHolder owner = null;
        public String label = "";
    }
}
