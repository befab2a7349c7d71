/*
 * The abstract result of a load: an optional numeric code, a failure and a value of type T.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class LoadResult<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract LoadFailure getFailure();

    public abstract T getValue();
}
