/*
 * Field value backed by a fixed byte array that is never deferred. It is sized and written as a
 * length-prefixed field, with 22 passed to writeBytes. Equality, hashing and text all come from
 * the same bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class LiteralBytes extends FieldType {
  public final byte[] bytes;

  public LiteralBytes(byte[] bytes) {
    // The array is kept as given with no copy, so changes made by the caller later show up in
    // output and hashing.
    this.bytes = bytes;
  }

  @Override
  public final boolean isDeferred() {
    return false;
  }

  @Override
  public final int computeSize(boolean tag) {
    return CodedOutput.computeLengthPrefixSize(this.bytes.length, tag);
  }

  @Override
  public final void writeTo(CodedOutput output, boolean tag) throws IOException {
    output.writeBytes(this.bytes, 22, tag);
  }

  @Override
  public final boolean isEqualTo(FieldType _other) {
    LiteralBytes other;

    if (!(_other instanceof LiteralBytes))
      return false;

    other = (LiteralBytes)_other;

    // Compares contents element by element, so two different LiteralBytes subclasses with equal
    // bytes count as equal.
    return Arrays.equals(this.bytes, other.bytes);
  }

  @Override
  public final int hashCode() {
    return HashUtil.hash(this.bytes);
  }

  @Override
  public final String toString() {
    return BytesText.toText(this.bytes);
  }
}
