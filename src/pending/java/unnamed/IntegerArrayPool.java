/*
 * Describes int arrays to an object pool: their length, a tag, a limit of 4 pooled arrays and how
 * to create a new one.
 */
package unnamed;

public final class IntegerArrayPool implements ObjectPool2<int[]> {

    @Override
    public int lengthOf(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public int getMaxPoolSize() {
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public Object newArray(int size) {
        return new int[size];
    }
}
