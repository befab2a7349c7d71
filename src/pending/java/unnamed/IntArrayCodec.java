/*
 * Encodes and decodes int arrays field by field for a field-based format. The content is an
 * IntArrayValue when it is measured, copied into a builder or written, and an IntArrayBuilder when
 * it is being read into. Each read call decodes one int and appends it to the builder. A write
 * call emits the first size values, one field per index.
 */
package unnamed;

public final class IntArrayCodec extends ArrayCodec
{
  public static final IntArrayCodec INSTANCE = new IntArrayCodec();

  public IntArrayCodec()
  {
    super(FieldTypes.INT_ARRAY);
  }

  @Override
  public final int size(Object content)
  {
    int[] values = ((IntArrayValue)content).values;
    Intrinsics.checkNotNullParameter(values, "$this$collectionSize");
    
    return values.length;
  }

  @Override
  public final void readInto(FieldReader fieldReader, int field, Object content, boolean tag)
  {
    IntArrayBuilder builder = (IntArrayBuilder)content;
    Intrinsics.checkNotNullParameter(builder, "builder");
      
    int value = fieldReader.readField(fieldType, field).readInt();
    // Makes room before storing. The post-increment stores at the old count; for example, a count
    // of 3 writes index 3 and leaves the count at 4.
    ArrayBuffer.ensureCapacity(builder);
    int[] arrayValues = builder.values;
    int count = builder.count++;
    arrayValues[count] = value;
  }

  @Override
  public final Object toBuilder(Object content)
  {
    int[] values = ((IntArrayValue)content).values;
    Intrinsics.checkNotNullParameter(values, "$this$toBuilder");

    // Creates the builder from the value's existing array.
    return new IntArrayBuilder(values);
  }

  @Override
  public final Object getDefaultInstance()
  {
    // The default value is an empty array, so size reports 0 for it.
    return new IntArrayValue(new int[0]);
  }

  @Override
  public final void writeTo(FieldWriter fieldWriter, Object content, int size)
  {
    int[] values = ((IntArrayValue)content).values;
    Intrinsics.checkNotNullParameter(fieldWriter, "encoder");
    Intrinsics.checkNotNullParameter(values, "content");

    // size comes from the caller and must not exceed values.length, or the array access throws.
    for (int i = 0; i < size; ++i) {
      // Each element is written as its own field, indexed by its position.
      fieldWriter.createFieldReader(fieldType, i).writeInt(values[i]);
    }
  }
}
