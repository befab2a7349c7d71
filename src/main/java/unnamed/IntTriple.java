/*
 * Holds three public, mutable ints that the constructor sets in order.
 */
package unnamed;

public final class IntTriple {
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public IntTriple(int value1, int value2, int value3) {
        super();
        this.firstValue = 0;
        this.secondValue = 0;
        this.thirdValue = 0;
        this.firstValue = value1;
        this.secondValue = value2;
        this.thirdValue = value3;
    }
}
