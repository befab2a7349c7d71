/*
 * Serializes char arrays one element at a time: the base class receives CharSerializer.INSTANCE
 * for elements, decoding appends each char to a GrowableCharBuffer, and encoding writes each char
 * with its index.
 */
package unnamed;

public final class CharArraySerializer extends CharArrayBaseSerializer {
    public static final CharArraySerializer INSTANCE;

    static {
        // One shared instance, created once at class initialization.
        CharArraySerializer charArraySerializer = new CharArraySerializer();
        INSTANCE = charArraySerializer;
    }

    public CharArraySerializer() {
        super(CharSerializer.INSTANCE);
    }

    @Override
    public final Object empty() {
        // Returns a new zero-length array on every call.
        return new char[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        char[] chars = (char[]) obj;
        Intrinsics.f(chars, "<this>");
        return chars.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] chars = (char[]) obj;
        Intrinsics.f(chars, "<this>");
        return new GrowableCharBuffer(chars);
    }

    @Override
    public final void f(PrimitiveReader primitiveReader, int index, Object obj, boolean flag) {
        GrowableCharBuffer buffer = (GrowableCharBuffer) obj;
        Intrinsics.f(buffer, "builder");
        char readChar = primitiveReader.readChar(descriptor, index);
        ArrayBuffer.increment(buffer);
        char[] chars = buffer.chars;
        // Appends at the current length and then advances it; for example, length 2 stores at
        // index 2 and becomes 3.
        int position = buffer.length;
        buffer.length = position + 1;
        chars[position] = readChar;
    }

    @Override
    public final void k(FieldWriter fieldWriter, Object obj, int size) {
        char[] content = (char[]) obj;
        Intrinsics.f(fieldWriter, "encoder");
        Intrinsics.f(content, "content");
        // Writes the first size chars; a size larger than content.length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            fieldWriter.writeChar(descriptor, index, content[index]);
        }
    }
}
