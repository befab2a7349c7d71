/*
 * Single-method interface turning a shaded protobuf x into an n.
 */
package unnamed;

public interface ProtoConverter {
    com.google.crypto.tink.shaded.protobuf.n convert(com.google.crypto.tink.shaded.protobuf.x message);
}
