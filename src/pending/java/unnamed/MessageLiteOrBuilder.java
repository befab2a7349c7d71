/*
 * Interface exposing a Tink-shaded protobuf default instance and an initialization check.
 */
package unnamed;

public interface MessageLiteOrBuilder {
  com.google.crypto.tink.shaded.protobuf.MessageLite getDefaultInstanceForType();
  
  boolean isInitialized();
}
