/*
 * Protobuf lite-style message with an int version (field 1) and a CodedInput key value (field 3),
 * built on the shaded protobuf base class. A static block registers the shared default instance.
 * Parsing and building go through the base class, which calls q with a method selector to get new
 * instances, builders, message info, the default instance or the parser. The static field setters
 * write straight into whatever message they are given.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue
    extends com.google.crypto.tink.shaded.protobuf.n<VersionedKeyValue, VersionedKeyValue.Builder>
    implements sc2 {

  public static final int KEY_VALUE_FIELD_NUMBER = 3;

  private static volatile MessageParser<VersionedKeyValue> PARSER;

  public static final int VERSION_FIELD_NUMBER = 1;
  private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
  private int version_;
  private CodedInput keyValue_;

  static {
    com.google.crypto.tink.shaded.protobuf.n.A(VersionedKeyValue.class, DEFAULT_INSTANCE);
  }

  public VersionedKeyValue() {
    keyValue_ = CodedInput.d;
  }

  public static VersionedKeyValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValue parseFrom(
      CodedInput data, com.google.crypto.tink.shaded.protobuf.i extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.n.y(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.p();
  }

  @Override
  public final Object q(com.google.crypto.tink.shaded.protobuf.n.f method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VersionedKeyValue();

      case NEW_BUILDER:
        return new Builder();

      case BUILD_MESSAGE_INFO:
        Object[] objects =
            new Object[] {
              "version_",
              "keyValue_",
            };
        String info = "";
        return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER:
        MessageParser parser = PARSER;

        // Double-checked locking: the volatile PARSER is read once without the lock, then
        // rechecked under the class lock, so only one parser is ever stored.
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;

            if (parser == null) {
              parser = PARSER = new com.google.crypto.tink.shaded.protobuf.n.b<>(DEFAULT_INSTANCE);
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports initialized as 1. The set request is accepted and ignored by returning
        // null.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        break;
    }

    throw new UnsupportedOperationException();
  }

  public final CodedInput getKeyValue() {

    return keyValue_;
  }

  public final int getVersion() {

    return version_;
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.n.a a() {

    return B();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.n.a d() {

    return x();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.n g() {

    return s();
  }

  /**
   * The message is mutated in place, so passing DEFAULT_INSTANCE would change the shared default
   * that every builder and parse starts from.
   */
  public static void setKeyValue(VersionedKeyValue message, CodedInput.Literal value) {

    message.keyValue_ = value;
  }

  public static final class Builder
      extends com.google.crypto.tink.shaded.protobuf.n.a<VersionedKeyValue, Builder>
       implements sc2 {

    public Builder() {
      super(VersionedKeyValue.getDefaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.n build() {

      return i();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.n f() {

      return j();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.n g() {

      return c;
    }

  }

  /**
   * Resets the version to 0 in place, with the same shared-instance caution as setKeyValue.
   */
  public static void clearVersion(VersionedKeyValue message) {

    message.version_ = 0;
  }
}
