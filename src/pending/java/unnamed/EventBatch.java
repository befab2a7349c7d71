/*
 * Abstract pair of an iterable of ConfigSnapshot events and optional extra bytes, which may be
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class EventBatch {

    public abstract Iterable<ConfigSnapshot> events();

    @Nullable
    public abstract byte[] extras();
}
