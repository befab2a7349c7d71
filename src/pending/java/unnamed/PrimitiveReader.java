/*
 * Reader of indexed fields from a DataSource3: it yields primitives, strings and objects, where an
 * object read is given the previous value, along with a field count and child readers for nested
 * messages. endMessage closes a message and reset clears the reader.
 */
package unnamed;

public interface PrimitiveReader {
    boolean readBoolean(DataSource3 source, int index);

    byte readByte(DataSource3 source, int index);

    char readChar(DataSource3 source, int index);

    double readDouble(DataSource3 source, int index);

    void endMessage(DataSource3 source);

    int readFieldCount(DataSource3 source);

    float readFloat(DataSource3 source, int index);

    int readInt(DataSource3 source, int index);

    long readLong(DataSource3 source, int index);

    <T> T readObject(DataSource3 source, int index, KeyedQuery<T> keyedQuery, T previousValue);

    String readString(DataSource3 source, int index);

    short readShort(DataSource3 source, int index);

    DeleteListener getDefaultInstance();

    ValueReader getChildReader(MessageInfo messageInfo, int index);

    void reset();
}
