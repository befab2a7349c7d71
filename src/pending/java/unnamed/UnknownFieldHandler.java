/*
 * Interface of operations on objects and builders of the shaded protobuf type w: merging, sizing,
 * building, making immutable and checking extensions.
 */
package unnamed;

public interface UnknownFieldHandler {
    com.google.crypto.tink.shaded.protobuf.w getBuilderFromMessage(Object obj);

    int getSerializedSize(int i, Object obj, Object obj2);

    boolean hasExtensions(Object obj);

    com.google.crypto.tink.shaded.protobuf.w merge(Object obj, Object obj2);

    com.google.crypto.tink.shaded.protobuf.w newBuilder();

    void makeImmutable(Object obj);

    Object toImmutable(Object obj);

    com.google.crypto.tink.shaded.protobuf.w toUnknownFields(Object obj);
}
