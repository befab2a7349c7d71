/*
 * Item description with a nullable url and title and an int kind; loading the class builds a
 * DefaultItemInfo(1, null, null).
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class ItemInfo {

    @Nullable
    public abstract String url();

    public abstract int kind();

    @Nullable
    public abstract String title();

    static {
        new DefaultItemInfo(1, null, null);
    }
}
