/*
 * Sink for field values, called with a Field and an index for each primitive, string or
 * schema-typed value, plus shouldWrite, end and nested hooks. Unlike the other writers, writeInt
 * takes the index and value first and the Field last.
 */
package unnamed;

/* запись значений полей */
public interface FieldWriter {
    void writeByte(Field field, int index, byte value);

    void writeFloat(Field field, int index, float value);

    boolean shouldWrite(Field field);

    void end(Field field);

    void writeLong(Field field, int index, long value);

    void writeBoolean(Field field, int index, boolean value);

    void writeDouble(Field field, int index, double value);

    void writeString(Field field, int index, String value);

    void writeShort(Field field, int index, short value);

    <T> void writeValue(Field field, int index, Schema<? super T> schema, T value);

    FieldReader nested(MessageInfo info, int index);

    void writeInt(int index, int value, Field field);

    void writeChar(Field field, int index, char value);
}
