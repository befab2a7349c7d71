/*
 * Supplies a serialized keyset together with its metadata and whether it is primary.
 */
package unnamed;

public interface KeysetSource {
    com.google.crypto.tink.shaded.protobuf.x getSerializedKeyset();

    KeyMetadata getMetadata();

    boolean isPrimary();
}
