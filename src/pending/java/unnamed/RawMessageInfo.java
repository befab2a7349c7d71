/*
 * Message descriptor holding a default instance, an info string and its object table, with flags
 * read from the start of the info string. Bit 0 of the flags selects proto2 syntax over proto3,
 * and bit 1 marks message-set wire format.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfoSource {
  public final com.google.protobuf.u defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(com.google.protobuf.i defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    int next;

    // The flags are encoded as a varint of 13-bit chunks, each chunk stored in a char >= 0xD800.
    next = info.charAt(0);
    // Example: chars 0xE001 then 0x0002 give 1 | (2 << 13) = 16385. A first char below 0xD800 is
    // the flags value itself. charAt(0) throws on an empty string.
    if (next >= 0xD800) {
      int result = next & 0x1FFF;
      int shift = 13;
      int index = 1;
      while ((next = info.charAt(index++)) >= 0xD800) {
        result |= (next & 0x1FFF) << shift;
        shift += 13;
      }
      result |= next << shift;
      flags = result;
    } else {
      flags = next;
    }
  }

  @Override
  public final boolean isMessageSetWireFormat() {
    return (this.flags & 2) == 2;
  }

  @Override
  public final com.google.protobuf.u getDefaultInstance() {
    return this.defaultInstance;
  }

  @Override
  public final ProtoVersion getSyntax() {
    return (this.flags & 1) == 1
        ? ProtoVersion.PROTO2
        : ProtoVersion.PROTO3;
  }

  public final Object[] getObjects() {
    return this.objects;
  }

  public final String getInfo() {
    return this.info;
  }
}
