/*
 * Abstract holder of an array plus a cursor index; increment advances the cursor by one through
 * the setter.
 */
package unnamed;

public abstract class ArrayBuffer<Array> {
    public abstract Array getArray();

    public abstract int getIndex();

    public abstract void setIndex(int i);

    public static void increment(ArrayBuffer arrayBuffer) {
        arrayBuffer.setIndex(arrayBuffer.getIndex() + 1);
    }
}
