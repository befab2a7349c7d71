/*
 * Writes data of type T to a file under the given options and returns a boolean outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
