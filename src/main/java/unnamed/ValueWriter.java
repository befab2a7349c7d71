package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Every write names its field by descriptor and returns a non-null writer, so calls can be
 * chained. Write failures surface as IOException.
 */
public interface ValueWriter {

    /**
     * Encodes a boolean {@code value} using the given field {@code name}.
     */
    @NonNull
    ValueWriter writeBoolean(@NonNull FieldDescriptor name, boolean value)
            throws IOException;

    /**
     * Encodes an int {@code value} using the given field {@code name}.
     */
    @NonNull
    ValueWriter writeInt(@NonNull FieldDescriptor name, int value) throws IOException;

    /**
     * Encodes a long {@code value} using the given field {@code name}.
     */
    @NonNull
    ValueWriter writeLong(@NonNull FieldDescriptor name, long value) throws IOException;

    /**
     * Encodes a Object {@code value} using the given field {@code name}.
     */
    @NonNull
    ValueWriter writeObject(@NonNull FieldDescriptor name, @Nullable Object value) throws IOException;
}
