/*
 * Immutable holder that pairs a value with the FileEncoder for its type and an Options object.
 */
package unnamed;

public final class TypedValue2<DataType> {
    public final FileEncoder<DataType> descriptor;
    public final DataType value;
    public final Options state;
    public TypedValue2(FileEncoder<DataType> descriptor,
                      DataType value,
                      Options state) {
        this.descriptor = descriptor;
        this.value = value;
        this.state = state;
    }
}
