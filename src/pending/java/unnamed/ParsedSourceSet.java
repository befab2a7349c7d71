/*
 * Immutable holder for up to two source sets and two payloads, any of which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ParsedSourceSet {
    @Nullable
    public final DataPayload firstPayload;
    @Nullable
    public final DataPayload secondPayload;
    @Nullable
    public final ListDataSourceFactory firstSet;
    @Nullable
    public final ListDataSourceFactory secondSet;

    /**
     * The arguments are the two sets first and then the two payloads, which differs from the field
     * declaration order.
     */
    public ParsedSourceSet(@Nullable ListDataSourceFactory firstSet, @Nullable ListDataSourceFactory secondSet, @Nullable DataPayload firstPayload, @Nullable DataPayload secondPayload) {
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.firstPayload = firstPayload;
        this.secondPayload = secondPayload;
    }
}
