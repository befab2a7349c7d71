package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Converts one resource into another.
 *
 * @param <Z> The type of resource to convert from.
 * @param <R> The type of resource to convert to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * @param toTranscode The resource to convert.
   * @param options The set of options to apply.
   * @return The converted resource, or null.
   */
  @Nullable
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
