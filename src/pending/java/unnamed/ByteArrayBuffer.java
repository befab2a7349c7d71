/*
 * BytesValue subclass that only forwards the given byte array to its superclass constructor.
 */
package unnamed;

public final class ByteArrayBuffer extends BytesValue {

  public ByteArrayBuffer(byte[] buffer) {
    super(buffer);
  }

}
