/*
 * Annotation type with a nested enum offering three integer encoding choices.
 */
package unnamed;

public @interface ProtobufMarker {

  enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
  }
}
