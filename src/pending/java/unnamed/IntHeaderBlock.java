/*
 * Header block that extends the base serialization with three int words, written big-endian at
 * byte offsets 16, 20 and 24. The values are copied from a builder whose words default to 0.
 */
package unnamed;

public final class IntHeaderBlock extends HeaderBlock {
  public final int word1;
  public final int word2;
  public final int word3;

  @Override
  public final byte[] toBytes() {
    // The array from the base class must have room past offset 24 to hold the third word.
    byte[] bytes = super.toBytes();
    BaseListItem.writeIntBigEndian(word1, 16, bytes);
    BaseListItem.writeIntBigEndian(word2, 20, bytes);
    BaseListItem.writeIntBigEndian(word3, 24, bytes);
    return bytes;
  }

  public IntHeaderBlock(IntHeaderBlockBuilder builder) {
    super(builder);
    this.word1 = builder.word1;
    this.word2 = builder.word2;
    this.word3 = builder.word3;
  }

  public static final class IntHeaderBlockBuilder
      extends HeaderBlockBuilder {

    public int word1 = 0;
    public int word2 = 0;
    public int word3 = 0;

    public IntHeaderBlockBuilder() {
      super(1);
    }

    @Override
    public final HeaderBlockBuilder self() {
      return this;
    }

  }

}
