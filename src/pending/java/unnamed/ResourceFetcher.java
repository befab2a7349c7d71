/*
 * Contract for fetching a T: load reports through Callback, either with a possibly null result or
 * with an exception.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceFetcher<T> {
    void cancel();

    void release();

    @NonNull
    Class<T> dataClass();

    @NonNull
    CacheSource getDataSource();

    void load(@NonNull LoadPriority priority, @NonNull Callback<? super T> callback);

    interface Callback<T> {
        void onResult(@Nullable T data);

        void onError(@NonNull Exception e);
    }
}
