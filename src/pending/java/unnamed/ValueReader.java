/*
 * Declares reads of each primitive type and of strings, lookups keyed by a DataSource3, a size, an
 * emptiness test and a reset.
 */
package unnamed;

public interface ValueReader {
    double readDouble();

    boolean readBoolean();

    char readChar();

    String readString();

    int indexOf(DataSource3 popup);

    boolean isEmpty();

    byte readByte();

    PrimitiveReader resolve(DataSource3 api);

    int size();

    void reset2();

    ValueReader copyWith(DataSource3 schema);

    long readLong();

    short readShort();

    float readFloat();
}
