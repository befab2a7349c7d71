/*
 * Encodes a LongPair time range as two long fields through a ValueWriter, using a shared INSTANCE
 * that keeps no state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ObjectFieldEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldInfo startMsField;
    public static final FieldInfo endMsField;

    static {
        // Field descriptors are built once: startMs carries protobuf tag 1 and endMs tag 2, both
        // with default number encoding, in unmodifiable annotation maps.
        HashMap startProperties = AnnotationMaps.singletonMap(ProtobufMarker.class, new ProtobufAnnotation(1, ProtobufMarker.NumberEncoding.DEFAULT));
        startMsField = new FieldInfo("startMs", MapCopies.unmodifiable(startProperties));
        HashMap endProperties = AnnotationMaps.singletonMap(ProtobufMarker.class, new ProtobufAnnotation(2, ProtobufMarker.NumberEncoding.DEFAULT));
        endMsField = new FieldInfo("endMs", MapCopies.unmodifiable(endProperties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException unless obj is a LongPair and obj2 a ValueWriter; first is
        // written as startMs, then second as endMs.
        LongPair timeRange = (LongPair) obj;
        ValueWriter objectEncoderContext = (ValueWriter) obj2;
        objectEncoderContext.writeLong(startMsField, timeRange.first);
        objectEncoderContext.writeLong(endMsField, timeRange.second);
    }
}
