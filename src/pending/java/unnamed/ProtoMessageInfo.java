package unnamed;

/**
 * Message info built from an encoded info string and its object pool.
 */
public final class ProtoMessageInfo implements KeysetSource {
    /**
     * The default instance for this type of message.
     */
    public final com.google.crypto.tink.shaded.protobuf.x defaultInstance;

    /**
     * Encoded representation of field properties.
     */
    public final String info;

    /**
     * Objects for the constant pool.
     */
    public final Object[] objects;

    /**
     * Bit field where various boolean properties on the message are represented: bit 1 marks
     * proto2 semantics, bit 2 the {@link #isPrimary()} property.
     */
    public final int flags;

  /**
   * Constructs a new message info object for static code.
   *
   * @param defaultInstance the default instance for this type of message
   * @param info the encoded info string; its leading characters hold the flags
   * @param objects the objects array
   */
  public ProtoMessageInfo(com.google.crypto.tink.shaded.protobuf.n defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    char first = info.charAt(0);
    if (first < 0xD800) {
      this.flags = (int) first;
      return;
    }
    // Characters at or above 0xD800 carry 13 bits each; the first one below ends the value
    int result = first & 0x1fff;
    int shift = 13;
    int index = 1;
    char c;
    while ((c = info.charAt(index++)) >= 0xD800) {
      result |= (c & 0x1fff) << shift;
      shift += 13;
    }
    result |= c << shift;
    this.flags = result;
  }

    @Override
    public final boolean isPrimary() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x getSerializedKeyset() {
        return defaultInstance;
    }

    @Override
    public final SyntaxVersion getMetadata() {
        return ((this.flags & 1) == 1) ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    public final Object[] getObjects() {
        return objects;
    }

    public final String getInfo() {
      return info;
    }
}
