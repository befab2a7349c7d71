package unnamed;

/**
 * The Protocol Buffers syntax version.
 */
public enum ProtoVersion {
  /** Proto2 syntax. */
  PROTO2,
  /** Proto3 syntax. */
  PROTO3,
}
