/*
 * Writes an ItemSection through an encoder context as two fields: its title under the logSource
 * descriptor and its items under logEventDropped. The descriptors are built once in the static
 * initializer, which runs after INSTANCE is created, and encode reads them on each call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
    public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

    static {
        // Each descriptor carries a one-entry property map from ProtobufMarker to an annotation
        // with field tag 1 or 2 and default integer encoding.
        ProtobufAnnotation annotation = new ProtobufAnnotation(1, ProtobufMarker.IntEncoding.DEFAULT);
        HashMap properties = DensityUtilsKt.singletonMap(ProtobufMarker.class, annotation);
        LOG_SOURCE_DESCRIPTOR = new FieldDescriptor("logSource", MapUtils.unmodifiableCopy(properties));
        annotation = new ProtobufAnnotation(2, ProtobufMarker.IntEncoding.DEFAULT);
        properties = DensityUtilsKt.singletonMap(ProtobufMarker.class, annotation);
        LOG_EVENT_DROPPED_DESCRIPTOR = new FieldDescriptor("logEventDropped", MapUtils.unmodifiableCopy(properties));
    }

    /**
     * Both arguments arrive untyped and are cast, so a value that is not an ItemSection, or a
     * context that is not an ObjectEncoderContext, throws ClassCastException.
     */
    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ItemSection section = (ItemSection) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        String title = section.title;
        FieldDescriptor fieldDescriptor = LOG_SOURCE_DESCRIPTOR;

        context.add(fieldDescriptor, title);
        fieldDescriptor = LOG_EVENT_DROPPED_DESCRIPTOR;

        context.add(fieldDescriptor, section.items);
    }
}
