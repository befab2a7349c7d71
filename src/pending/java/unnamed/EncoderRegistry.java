/*
 * Finds a data encoder for a class by scanning the registered entries in order while holding the
 * instance lock.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * Pairs a data class with the encoder used for it and for its subtypes.
     */
    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final DataEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull DataEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    @Nullable
    public final synchronized <Z> DataEncoder<Z> getEncoder(@NonNull Class<Z> cls) {
        ArrayList arrayList;
        arrayList = this.entries;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) arrayList.get(i);
            // The first match wins, and a match includes supertypes. With an Object entry ahead of
            // a String entry, getEncoder(String.class) returns the Object encoder; no match
            // returns null.
            if (encoderEntry.dataClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }
}
