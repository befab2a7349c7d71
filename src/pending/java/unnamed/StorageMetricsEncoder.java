/*
 * Encodes a SourceHolder by writing its storage metrics as the single field "storageMetrics",
 * tagged as protobuf field 1 with default integer encoding. The descriptor is built once in the
 * static initializer and shared through the singleton INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        Class<ProtoFieldAnnotation> annotationType = ProtoFieldAnnotation.class;
        ProtoFieldAnnotation.IntEncoding encoding = ProtoFieldAnnotation.IntEncoding.DEFAULT;
        HashMap properties = MapFactory.createMap(annotationType, new ProtobufAnnotation(1, encoding));
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", CollectionUtils.toUnmodifiableMap(properties));
    }

    @Override
    public void encode(Object value, Object writer) throws IOException {
        // value must be a SourceHolder and writer a ValueWriter; any other type throws
        // ClassCastException.
        SourceHolder holder = (SourceHolder) value;
        ValueWriter valueWriter = (ValueWriter) writer;
        StorageMetrics storageMetrics = holder.source;
        valueWriter.writeObject(storageMetricsDescriptor, storageMetrics);
    }
}
