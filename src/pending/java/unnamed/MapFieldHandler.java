/*
 * Implements UnknownFieldHandler over map-like w objects, with v cast for the default entry. merge
 * copies the target before writing whenever its c flag is false. toImmutable clears that flag in
 * place, and hasExtensions returns true exactly when it is clear, so these three calls agree on
 * one flag. The remaining getters return their argument cast, without copying.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.v;
import com.google.crypto.tink.shaded.protobuf.w;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldHandler implements UnknownFieldHandler {
    /**
     * An empty source returns the target itself. Otherwise a target whose c is false is replaced
     * by a fresh or copied instance, which leaves the caller's object unchanged, so callers must
     * use the returned one.
     */
    @Override
    public final w merge(final Object target, final Object source) {
        w mapField = (w)target;
        final w other = (w)source;
        if (!other.isEmpty()) {
            if (!mapField.c) {
                if (mapField.isEmpty()) {
                    mapField = new w<>();
                }
                else {
                    mapField = new w<>(mapField);
                }
            }
            mapField.b();
            if (!other.isEmpty()) {
                mapField.putAll(other);
            }
        }
        return mapField;
    }
    
    @Override
    public final Object toImmutable(final Object o) {
        final w mapField = (w)o;
        mapField.c = false;
        return mapField;
    }
    
    /**
     * An empty map sizes to 0; for a non-empty one, the throw null statement raises a
     * NullPointerException.
     */
    @Override
    public final int getSerializedSize(final int fieldNumber, final Object o, final Object defaultEntry) {
        final w mapField = (w)o;
        final v entryType = (v)defaultEntry;
        if (!mapField.isEmpty()) {
            final Iterator iterator = mapField.entrySet().iterator();
            if (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                entry.getKey();
                entry.getValue();
                entryType.getClass();
                CodedOutputStream.D0(fieldNumber);
                // Sizing map entries is not supported; a non-empty map always fails here.
                throw null;
            }
        }
        return 0;
    }
    
    /**
     * Starts from w.d: if it is empty the result is a new empty instance, otherwise a copy of its
     * contents.
     */
    @Override
    public final w newBuilder() {
        final w empty = w.d;
        if (empty.isEmpty()) {
            return new w();
        }
        return new w(empty);
    }
    
    @Override
    public final boolean hasExtensions(final Object o) {
        return !((w)o).c;
    }
    
    @Override
    public final void makeImmutable(final Object o) {
        ((v)o).getClass();
    }
    
    @Override
    public final w getBuilderFromMessage(final Object o) {
        return (w)o;
    }
    
    @Override
    public final w toUnknownFields(final Object o) {
        return (w)o;
    }
}
